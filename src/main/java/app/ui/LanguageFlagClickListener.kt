/*
 * Opens the language screen from the packages tab and tags the launch with the intent_key_language
 * extra.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import sticker.ui.PackageListFragment

/** The packages tab's clicks; kind 16 is its flag, which opens the language screen. */
class LanguageFlagClickListener(private val fragment: PackageListFragment, private val kind: Int) : View.OnClickListener {
    /**
     * The kind is never read, so every listener of this class opens the same screen.
     */
    override fun onClick(view: View) {
        fragment.startActivity(
            Intent(fragment.requireContext(), FemLanguageActivity::class.java)
                .putExtra("intent_key_language", "intent_key_language")
        )
    }
}
