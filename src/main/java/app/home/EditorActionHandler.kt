package app.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.BsNewPackageBinding
import viewext.ViewUtils

/**
 * Types 0 and 1 consume only IME Done and hide the keyboard. Other actions return false, so the
 * default handling still runs. Other types do as type 0 (the suggestion screen's Done does the same).
 */
class EditorActionHandler(
    private val binding: BsNewPackageBinding,
    private val type: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (type) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(binding.edt)
                    return true
                }
                return false
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(binding.edt)
                    return true
                }
                return false
            }
            else -> EditorActionHandler(binding, 0).onEditorAction(view, actionId, event)
        }
    }
}
