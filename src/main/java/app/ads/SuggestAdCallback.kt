/*
 * This AdFlowCallback opens the category screen only when the ad flow calls onNextAction. It
 * launches FemSuggestActivity from the fragment rather than from the ad code.
 */
package app.ads

import android.content.Intent
import app.callback.AdFlowCallback
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import suggest.ui.SuggestFragment

/** After the interstitial, opens a sticker category: intent_key is its type, intent_key_detail its name. */
class SuggestAdCallback(private val fragment: SuggestFragment, private val name: String, private val type: String) : AdFlowCallback() {
    override fun onNextAction() {
        // requireContext throws if the fragment is detached when the flow reaches this step.
        fragment.startActivity(
            Intent(fragment.requireContext(), FemSuggestActivity::class.java)
                .putExtra("intent_key", type)
                .putExtra("intent_key_detail", name)
        )
    }
}
