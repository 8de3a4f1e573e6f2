/*
 * Hides the main activity's action button when a popup closes. Type 0 gets the activity directly
 * and also resets the window's system UI visibility flags, while any other type reaches it through
 * the fragment's host activity.
 */
package app.ui

import android.widget.PopupWindow
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import sticker.ui.PackageListFragment
import viewext.ViewUtils

/**
 * Hides the popup overlay button of the main screen once a popup is dismissed.
 */
class DismissHandler(
    @JvmField val instance: Any,
    @JvmField val type: Int
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (type) {
            0 -> {
                val activity = instance as FemMainActivity
                ViewUtils.gone(activity.viewBinding.actionButton)
                activity.window.decorView.systemUiVisibility = 12290
            }

            else -> {
                // Throws if the fragment is detached, since its activity is then null.
                val activity = (instance as PackageListFragment).activity as FemMainActivity
                ViewUtils.gone(activity.viewBinding.actionButton)
            }
        }
    }
}
