/*
 * Builds the settings tab's actions: changing the language, sharing the app and rating it.
 */
package settings

import android.content.Intent
import android.widget.Toast
import app.dialog2.RatingDialog
import app.lambda.DispatchLambda
import app.share.PreferencesStore
import app.databinding.TripleCardBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import javax.inject.Inject
import viewext.hide

/**
 * The settings tab (fragment_settings): the language card opens the language screen, the share
 * card shares the app, and Rate opens the rating prompt (DispatchLambda kind 12) until the app is
 * rated.
 */
class SettingsFragment : BaseFragment<TripleCardBinding>() {
    @Inject
    lateinit var sharedPref: PreferencesStore

    override fun getLayoutResId(): Int = R.layout.fragment_settings

    override fun initView() {
        // includedLayout and title are nullable, so a missing header is skipped without error.
        binding.includedLayout?.title?.text = getString(R.string.settings)
        // The flag is checked only here, when the view is set up.
        if (sharedPref.prefs.getBoolean("SHAREDPREF_RATE_SUCCESSFULLY", false)) binding.btnRate.hide()
    }

    override fun initAction() {
        // The extra's key and its value are the same string.
        binding.cardOne.setOnClickListener {
            startActivity(
                Intent(requireContext(), FemLanguageActivity::class.java)
                    .putExtra("intent_key_language", "intent_key_language")
            )
        }
        binding.cardTwo.setOnClickListener {
            // The store link is built from the running package name, so it always matches the
            // installed application id.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + requireContext().packageName
            )
            // A null title leaves the chooser with its default heading.
            startActivity(Intent.createChooser(send, null))
        }
        binding.btnRate.setOnClickListener {
            // The last callback dismisses the dialog it is given, if there is one; the first does
            // nothing.
            RatingDialog(requireActivity(), {}, DispatchLambda(this, 12), { it?.dismiss() }).show()
        }
    }

    fun showMessage(message: String) {
        // requireContext throws if the fragment is not attached when this is called.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
