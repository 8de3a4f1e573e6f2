/*
 * Runs once a batch of bitmaps has been gathered. It starts its work as children of the given
 * scope and returns without waiting for them. Mode 0 saves the batch to the gallery, and other
 * modes collect cache URIs into a list for sharing.
 */
package app.share

import android.content.Context
import android.net.Uri
import app.dialog2.LoadingDialog
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Suspend body with two modes. Mode 0 saves the emojis to the gallery (the shared emoji list
 * then holds just this batch) and, on the main thread, closes the dialog and goes on; any other
 * mode writes each emoji to the cache and shares the URIs.
 */
class EmojiImportTask(
    val names: ArrayList<EmojiModel>,
    val context: Context,
    val time: Long,
    val callback: LoadingDialog,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // The shared emoji list is replaced wholesale, so anyone reading it afterwards
                // sees only this batch's names.
                Constant.emojis.clear()
                Constant.emojis.addAll(names)
                // The gallery save runs on the scope's dispatcher, and a null result counts as
                // false. The main-thread step is handed the Deferred itself, not a finished
                // result.
                val saved = scope.async { saveImagesToGallery(context, names) ?: false }
                scope.launch(Dispatchers.Main) { DismissDialogCoroutine(saved, time, callback, context)(this) }
            }
            else -> {
                val uris = ArrayList<Uri>()
                // uris is filled by the collecting coroutine; the share coroutine awaits it first.
                val collected = scope.async { CollectUrisCoroutine(names, context, uris, 0)(null) as Boolean }
                scope.launch(Dispatchers.Main) { ShareImagesCoroutine(collected, time, callback, context, uris)(this) }
            }
        }
    }
}
