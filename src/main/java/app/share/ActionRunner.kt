package app.share

import android.content.Context
import android.content.Intent
import app.callback.SplashCallback

/** What follows the interstitial after a save: kind 0 (a download) opens the success screen with "from_download". */
class ActionRunner(private val context: Context, private val kind: Int) : SplashCallback() {
    override fun onNextAction() {
        when (kind) {
            0 -> {
                // By name until FemSuccessActivity is in the build.
                context.startActivity(
                    Intent().setClassName(context, "com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity")
                        .putExtra("intent_key", "from_download")
                )
            }
        }
    }
}
