package app.share

import android.content.Context
import app.ads.AdManager
import app.dialog2.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class DismissDialogCoroutine(
    private val state: Deferred<Boolean>,
    private val delayMs: Long,
    val dialog: LoadingDialog,
    val context: Context,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // 1. Check if loading finished
        val finished = state.await()

        // On false the dialog is dismissed and no ad is shown.
        if (!finished) {
            dialog.dismiss()
            return
        }

        // 2. Minimum delay check
        val timeElapsed = System.currentTimeMillis() - delayMs
        // delayMs is a start timestamp, not a duration. For example, a start 300 ms ago leaves a
        // 700 ms wait, and 1000 ms or more leaves none.
        val remainingTime = minLoadingTime - timeElapsed

        if (remainingTime > 0) {
            // Logic for waiting the minimum required time before showing ad
            delay(remainingTime)
        }

        // 3. Dismiss dialog and launch ad
        dialog.dismiss()
        AdManager.getInstance().showAd(context, SaveSuccessCallback(context, 0))
    }

    companion object {
        private const val minLoadingTime = 1000L
    }
}
