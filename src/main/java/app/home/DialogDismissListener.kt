/*
 * Replaces the whole system UI visibility instead of adding flags, so any flag set earlier is
 * dropped. requireActivity throws IllegalStateException if the fragment has detached by the time
 * the sheet closes.
 */
package app.home

import android.content.DialogInterface
import android.view.View

/**
 * When one of the My Icons sheets closes (kind 1 the delete confirmation, 2 the new-package sheet,
 * 3 the icon sheet), the screen takes back its light status bar and hidden navigation.
 */
class DialogDismissListener(private val fragment: HomeFragment, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
