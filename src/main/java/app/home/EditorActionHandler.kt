package app.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.SuggestBinding
import viewext.ViewUtils
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity

/**
 * Types 0 and 1 consume only IME Done and hide the keyboard. Other actions return false, so the
 * default handling still runs. Other types defer to FemSuggestActivity.
 */
class EditorActionHandler(
    private val binding: SuggestBinding,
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
            else -> FemSuggestActivity.onEditorDone(binding, view, actionId, event)
        }
    }
}
