/*
 * Shows a screen whose buttons open the create and mixer activities, and whose header flag opens
 * the language dialog. The stored language code in PreferencesStore drives two steps: initData
 * turns it into a locale for the context's resources, and initView picks the matching flag
 * drawable. Both steps read the same preference key, but only initData maps "ur2" to "ur". Both
 * initAction and initView set a click listener on the flag, and a view keeps only one, so
 * whichever of them runs later decides what a flag tap does.
 */
package app.language

import android.content.Intent
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation.findNavController
import com.zenneza.funnyemoji.sticker.mixer.R
import app.lambda.DispatchLambda
import viewext.setThrottledClickListener
import androidx.core.content.ContextCompat
import app.databinding.ProfileBaseBinding
import app.core.utils.LocaleResolver
import app.share.PreferencesStore
import viewext.hide
import viewext.highlight
import viewext.setDebouncedClickListener
import viewext.show
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import javax.inject.Inject

/**
 * Binds through ProfileBaseBinding and relies on BaseFragment to call the init hooks and supply
 * binding.
 */
class LanguageFragment : BaseFragment<ProfileBaseBinding>() {
    /**
     * Returned by getLayoutResId, so BaseFragment inflates this layout for the fragment.
     */
    @JvmField
    val layoutId : Int = R.layout.fragment_home

    @Inject
    lateinit var sharedPref: PreferencesStore

    override fun getLayoutResId(): Int = layoutId

    override fun initAction() = with(binding) {
        // A 500 ms debounce keeps rapid double taps from starting the activity twice.
        btnCreatEmoji.setDebouncedClickListener(500L) {
            startActivity(Intent(requireContext(), FemCreateActivity::class.java))
        }

        btnEmojiMixer.setDebouncedClickListener(500L) {
            startActivity(Intent(requireContext(), FemMixerActivity::class.java))
        }

        // Throttled to 200 ms, then builds a DispatchLambda for this fragment with 4 and invokes
        // it with null.
        btnZenneZa.setThrottledClickListener(200L) {
            DispatchLambda(this@LanguageFragment, 4)(null)
        }

        (includedBinding.languageFlag as ImageView).setOnClickListener {
            // Finds the controller from the binding root, so the fragment's view must be attached
            // to a navigation host.
            findNavController(binding.root).navigate(R.id.dialog_language)
        }
    }

    override fun setupBinding() {}

    override fun initData() {
        val instance = sharedPref
        val context = requireContext()
        // A missing value falls back to "en", so a locale is still applied on first launch.
        val languageCode = instance.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        // The "ur2" code is mapped to "ur" before resolving, while the raw stored code is still
        // passed to the resolver as its last argument.
        if (languageCode.equals("ur2")) {
            "ur"
        } else {
            // An empty stored string is filtered out by the takeIf, so no configuration update
            // happens; for example, "ur2" resolves with "ur", while "" skips the block.
            languageCode
        }.takeIf { !it.equals("", ignoreCase = true) }?.let { normalizedCode ->
            val locale = LocaleResolver.resolveLocale(normalizedCode, instance, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            // A fresh Configuration holding only the resolved locale is pushed into the context's
            // resources, using the current display metrics.
            val configuration = Configuration()
            configuration.locale = locale
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the navigation bar stays hidden, with sticky immersive
        // behaviour and dark status bar icons.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    override fun initView() {
        // Uses the raw stored code, so "ur2" gets its own flag here; a null or unlisted code
        // leaves the flag image unchanged.
        when (sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null)) {
            "en" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_en))
            "fr" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_fr))
            "de" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_de))
            "in" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_in))
            "es" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_es))
            "hi" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_hi))
            "ar" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_ar))
            "ru" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_ru))
            "bn" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_bn))
            "zh" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_zh))
            "pt" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_pt))
            "ur" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_ur))
            "ur2" -> (binding.includedBinding.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.flag_ur2))
        }
        with(binding.includedBinding) {
            val flag = languageFlag as ImageView
            val title = this.title as TextView
            // The header shows Done in place of Back on this screen.
            btnBack.hide()
            (btnDone as TextView).show()

            // Replaces the navigate listener that initAction may have set, if initView runs after
            // it.
            flag.setOnClickListener(ClickHandler())

            flag.highlight()

            title.text = getText(R.string.language)

            title.isSelected = true
        }
    }
}
