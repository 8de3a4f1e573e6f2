package app.suggest

import android.net.Uri
import android.widget.TextView
import app.share.ActionCoroutine
import app.sticker.StickerItem
import app.sticker.StickerPackList
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import com.facebook.appevents.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import measurement.BackgroundTask

// 0 builds a sticker entry from the last picked image; any other value reloads the remote emoji.
internal class SuggestCoroutine(
    private val activity: FemSuggestActivity,
    private val invokeSuspend: Int
) {
    suspend fun run(): Any {
        if (invokeSuspend != 0) {
            // Cleared first so Constant.emojis holds only this one entry.
            Constant.emojis.clear()
            Constant.emojis.add(
                EmojiModel(
                    activity.dataRemoteModel.name,
                    activity.getBitmap(
                        if (Constant.stateCallApi) {
                            activity.getUrl(activity.dataRemoteModel.link)
                        } else {
                            activity.getUrlBackup(activity.dataRemoteModel.link)
                        }
                    )
                )
            )
            // Built on the main thread once the list holds the new emoji.
            withContext(Dispatchers.Main) {
                ActionCoroutine(activity)
            }
            return Unit
        }
        // Takes the last picked Uri, so an empty _uriList throws. The name is the text after the
        // final slash: "/a/b/pic.png" gives "pic.png", and a null path becomes "null".
        val stickerItem = StickerItem(
            activity,
            activity._uriList,
            g_2.k(
                activity,
                (activity._uriList[activity._uriList.size - 1] as Uri).path.toString()
                    .substringAfterLast("/")
            ),
            (activity.binding.v.c as TextView).text.toString()
        )
        StickerPackList.add(stickerItem)
        withContext(Dispatchers.Main) {
            BackgroundTask(activity, stickerItem)
        }
        // This branch returns true; the other returns Unit.
        return true
    }
}
