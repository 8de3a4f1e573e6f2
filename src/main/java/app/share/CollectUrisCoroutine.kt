/*
 * Appends to the shared uris list the URI that ShareUtils.getEmojiUri returns for each model, in
 * model order and skipping nulls. It logs each URI and returns true.
 */
package app.share

import android.content.Context
import android.net.Uri
import android.util.Log
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel

class CollectUrisCoroutine(
    val models: ArrayList<EmojiModel>,
    val context: Context,
    val uris: ArrayList<Uri>,
    val type: Int,
) {


    suspend operator fun invoke(p1: Any?): Any {
        for (model in models) {
            val uri = ShareUtils.getEmojiUri(context, model)

            if (uri != null) {
                Log.e("Dunno", uri.toString())

                uris.add(uri)
            }
        }
        return true
    }


}
