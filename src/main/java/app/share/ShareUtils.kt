/*
 * Exposes createCacheUri as a static method for Java callers and adds nothing to that call.
 */
package app.share

import android.content.Context
import android.net.Uri
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel

object ShareUtils {
    /** A FileProvider URI of the emoji's image, written to the cache (createCacheUri), or null. */
    @JvmStatic
    fun getEmojiUri(context: Context, model: EmojiModel): Uri? = createCacheUri(context, model)
}
