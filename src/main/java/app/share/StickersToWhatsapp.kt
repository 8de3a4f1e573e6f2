/*
 * Must be called from a coroutine. With an empty uris list no pack is handed on, yet the loading
 * dialog is still dismissed on the main thread.
 */
package app.share

import android.net.Uri
import app.dialog2.LoadingDialog
import app.suggest.SuggestCoroutine
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a category's cached stickers (uris, the activity's _uriList) to WhatsApp as one pack
 * through SuggestCoroutine kind 0; the loading dialog closes once the pack is handed on.
 */
suspend fun addStickersToWhatsapp(activity: FemSuggestActivity, uris: List<Uri>, loadingDialog: LoadingDialog) {
    // uris is only checked for emptiness here and is not passed on.
    if (uris.isNotEmpty()) SuggestCoroutine(activity, 0).run()
    withContext(Dispatchers.Main) { loadingDialog.dismiss() }
}
