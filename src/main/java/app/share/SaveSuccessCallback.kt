/*
 * Runs once the ad flow finishes. Kind 0 starts the success screen from the stored context with
 * "intent_key" set to "from_download", and any other kind does nothing.
 */
package app.share

import android.content.Context
import android.content.Intent
import app.callback.AdFlowCallback
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity

/** What follows the interstitial after a save: kind 0 (a download) opens the success screen with "from_download". */
class SaveSuccessCallback(private val context: Context, private val kind: Int) : AdFlowCallback() {
    override fun onNextAction() {
        when (kind) {
            0 -> {
                context.startActivity(
                    Intent(context, FemSuccessActivity::class.java).putExtra("intent_key", "from_download")
                )
            }
        }
    }
}
