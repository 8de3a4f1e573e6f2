/*
 * Waits for the state deferred and continues only if it yielded true. It keeps the loading dialog
 * up until at least one second has passed since gate, then dismisses it. Last, it opens a chooser
 * to share all collected URIs as PNG images.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog2.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class ShareImagesCoroutine(
    private val state: Deferred<Boolean>,
    private val gate: Long,
    private val dialog: LoadingDialog,
    private val context: Context,
    private val uris: ArrayList<Uri>,
) {


    suspend operator fun invoke(scope: CoroutineScope) {
        val result = state.await()

        if (!result) {
            return
        }

        val timeElapsed = System.currentTimeMillis() - gate
        // gate is a currentTimeMillis timestamp. For example, a gate 400 ms ago gives a 600 ms
        // delay, while 1500 ms ago gives a negative value and no delay.
        val remainingTime = minLoadingTime - timeElapsed

        // keep the loading dialog visible for at least minLoadingTime
        if (remainingTime > 0) {
            delay(remainingTime)
        }

        dialog.dismiss()
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            type = "image/png"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }

        val chooser = Intent.createChooser(shareIntent, "Share Images")
        // Grant temporary read permissions so the target app can view the images
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(chooser)
    }


    companion object {
        private const val minLoadingTime = 1000L
    }
}
