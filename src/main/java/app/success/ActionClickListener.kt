/*
 * Turns a tap on one of the success screen's buttons into navigation. Each listener holds the
 * FemSuccessActivity and a kind, and onClick branches on that kind alone. Shared state is only
 * read: sharing takes the first entry of Constant.emojis, and the last branch reads the screen's
 * own launch extra.
 */
package app.success

import android.content.Intent
import android.view.View
import app.share.ShareUtils
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity

/**
 * The success screen's buttons: kind 0 (the app icon) opens the app's home, 1 shares the image,
 * 2 (done) closes the screen, 3 opens My Icons after an icon, else the packages tab.
 */
class ActionClickListener(private val activity: FemSuccessActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, FemMainActivity::class.java))
                activity.finishAffinity()
            }
            1 -> {
                // Returns without sharing when Constant.emojis is empty or no Uri comes back, so
                // only the first emoji is ever sent.
                val uri = Constant.emojis.firstOrNull()?.let { ShareUtils.getEmojiUri(activity, it) } ?: return
                val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, null))
            }
            2 -> activity.handleBack()
            else -> {
                // Any kind above 2 lands here, and a missing or different extra value picks the
                // packages tab.
                val tab = if (activity.intent.getStringExtra("intent_key") == "from_add_to_my_icon") "from_add_to_my_icon" else "from_add_to_package"
                activity.startActivity(Intent(activity, FemMainActivity::class.java).putExtra("intent_key", tab))
                activity.finishAffinity()
            }
        }
    }
}
