package app.suggest

import android.net.Uri
import stickerpack.StickerItem
import stickerpack.StickerPackList
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 0 builds a sticker entry from the last picked image; any other value reloads the remote emoji.
internal class SuggestCoroutine(
    private val activity: FemSuggestActivity,
    private val invokeSuspend: Int
) {
    suspend fun run(): Any {
        // The other kind (the remote emoji reload) stands in SuggestCoroutineRest.kt until its
        // ActionCoroutine call is found.
        // Takes the last picked Uri, so an empty _uriList throws. The name is the text after the
        // final slash: "/a/b/pic.png" gives "pic.png", and a null path becomes "null".
        val stickerItem = StickerItem(
            activity,
            activity._uriList,
            (activity._uriList[activity._uriList.size - 1] as Uri).path.toString()
                .substringAfterLast("/"),
            activity.binding.toolbar.title.text.toString()
        )
        StickerPackList.add(stickerItem)
        withContext(Dispatchers.Main) {
            activity.addToWhatsapp(stickerItem)
        }
        // This branch returns true; the other returns Unit.
        return true
    }
}
