/*
 * The soft keyboard is hidden through binding.layout, whatever view was tapped, so one listener
 * can sit on any view of the new-package sheet.
 */
package app.home

import android.view.View
import app.databinding.BsNewPackageBinding
import viewext.ViewUtils

/**
 * Every type only hides the keyboard (the suggestion screen's layout click does the same).
 */
class HideKeyboardClickListener(
    private val binding: BsNewPackageBinding,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> ViewUtils.hideKeyboard(binding.layout)
            1 -> ViewUtils.hideKeyboard(binding.layout)
            else -> ViewUtils.hideKeyboard(binding.layout)
        }
    }
}
