/*
 * Exposes viewext helpers as static methods so Java callers can use them.
 */
package extensions

import android.app.Activity
import android.view.View
import viewext.gone
import viewext.setOnIntervalClick
import viewext.visible

/** The view helpers of the avatar screens. */
object AvatarViewUtils {
    /**
     * The action receives the view the listener is attached to, and its return value is ignored.
     */
    @JvmStatic
    fun setOnSingleClick(view: View, interval: Long, action: (View) -> Any?) =
        view.setOnIntervalClick(interval) { action(view) }

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun hideSystemBars(activity: Activity) {
        // The flags are assigned rather than or-ed, so any earlier flag, such as a light status
        // bar, is cleared.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
