package app.ads

import android.content.Intent
import app.callback.SplashCallback
import suggest.ui.SuggestFragment

/** After the interstitial, opens a sticker category: intent_key is its type, intent_key_detail its name. */
class SuggestAdCallback(private val fragment: SuggestFragment, private val name: String, private val type: String) : SplashCallback() {
    override fun onNextAction() {
        // By name until FemSuggestActivity is in the build.
        fragment.startActivity(
            Intent().setClassName(fragment.requireContext(), "com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity")
                .putExtra("intent_key", type)
                .putExtra("intent_key_detail", name)
        )
    }
}
