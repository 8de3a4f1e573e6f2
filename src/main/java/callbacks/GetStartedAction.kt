/*
 * A callback that marks the try-it screen as seen and then moves to the main screen.
 */
package callbacks

import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity

/** The try-it screen's "get started" (kind 4): stores SHAREDPREF_FIRST_TIME_INTERACT and opens the main screen. */
class GetStartedAction(private val activity: FemInteractActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.sharedPref.setFlag("SHAREDPREF_FIRST_TIME_INTERACT")
        activity.goTo(activity, FemMainActivity::class.java)
        // Finishing removes the try-it screen so back doesn't return to it; kind is never read.
        activity.finish()
    }
}
