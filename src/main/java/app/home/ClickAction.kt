package app.home

import android.view.View
import app.databinding.SuggestBinding
import viewext.ViewUtils
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity

/**
 * Types 0 and 1 both only hide the keyboard. Any other type defers to
 * FemSuggestActivity.onLayoutClick.
 */
class ClickAction(
    private val binding: SuggestBinding,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> ViewUtils.hideKeyboard(binding.layout)
            1 -> ViewUtils.hideKeyboard(binding.layout)
            else -> FemSuggestActivity.onLayoutClick(binding, view)
        }
    }
}
