/*
 * Handles two toolbar clicks chosen by type. Type 0 animates the view and re-applies the light
 * status bar, immersive sticky and hidden navigation flags. Any other value opens
 * FemLanguageActivity.
 */
package suggest.ui

import android.content.Intent
import android.view.View
import viewext.ViewUtils
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity

class ToolbarClickListener(
    private val fragment: SuggestFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                ViewUtils.animateClick(view)
                fragment.requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }

            else -> {
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireContext(), FemLanguageActivity::class.java)
                        .putExtra("intent_key_language", "intent_key_language")
                )
            }
        }
    }

}
