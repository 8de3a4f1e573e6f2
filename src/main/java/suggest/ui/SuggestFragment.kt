/*
 * Shows a searchable list of suggestions under a toolbar that carries a flag for the saved
 * language. The saved language code selects both the locale applied to the context's resources and
 * the flag drawable shown in the toolbar. The view model's suggestList is observed through
 * SuggestObserver, which fills the suggestions pool and the adapter on success.
 * SuggestSearchWatcher reads that pool to filter the adapter as the user types.
 * ToolbarClickListener handles the back button and the flag, and the flag opens the language
 * screen.
 */
package suggest.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.utils.LocaleResolver
import viewext.ViewUtils
import androidx.fragment.app.viewModels
import app.callbacks.WrappedCallback
import app.data.AdapterInitializer
import app.databinding.SearchBinding
import app.share.PreferencesStore
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemSuggestAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel
import java.util.Locale
import javax.inject.Inject

class SuggestFragment : BaseFragment<SearchBinding>() {

    @Inject
    lateinit var sharedPref: PreferencesStore
    /**
     * Unfiltered pool replaced by SuggestObserver on each success state; SuggestSearchWatcher
     * filters from it and resubmits it when the query is cleared.
     */
    val suggestions = ArrayList<SuggestModel>()

    val viewModel: RemoteViewModel by viewModels()

    /**
     * Built on first access, so the same adapter instance serves rcv, the observers and the search
     * watcher.
     */
    val adapter: FemSuggestAdapter by lazy(AdapterInitializer(this, 13))

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sticker
    }

    override fun initData() {
        // A missing or null entry falls back to "en".
        val languageCode: String = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val languageWrapper: Context = requireContext()
        // "ur2" uses the "ur" locale but keeps its own flag: a stored "ur2" resolves the locale
        // from "ur", while setupBinding matches "ur2" and shows ic_urdu_flag.
        val languageCodeConverted: String = if (languageCode == "ur2") "ur" else languageCode
        // A stored empty string returns here, leaving the resources configuration untouched.
        if (languageCodeConverted.equals("", ignoreCase = true)) {
            return
        }
        val newLocale: Locale = LocaleResolver.resolveLocale(languageCodeConverted, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
        // Only the locale is set on this fresh Configuration before it is pushed into the
        // context's resources, so later lookups through that context use newLocale.
        val configuration = Configuration()
        configuration.locale = newLocale
        languageWrapper.resources.updateConfiguration(
            configuration, languageWrapper.resources.displayMetrics
        )
    }

    /**
     * The when matches the raw stored code, so a null or unlisted code leaves the flag drawable
     * from the layout unchanged.
     */
    override fun setupBinding() {
        // Shows the flag of the saved language
        when (sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null)) {
            "ar" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arabic_flag))
            "bn" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bangladesh_flag))
            "de" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_germony_flag))
            "en" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_english_flag))
            "es" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_spain_flag))
            "fr" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_france_flag))
            "hi" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_hindi_flag))
            "in" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_indonisia_flag))
            "pt" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_portugal_flag))
            "ru" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_russia_flag))
            "ur" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pakstan_flag))
            "zh" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_china_flag))
            "ur2" -> (binding.includedLayout.languageFlag as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_urdu_flag))
        }
        val rcv = binding.rcv
            val toolbar = binding.includedLayout
            val ivToolbarIcon: ImageView = toolbar.btnBack
            val tvToolbarTitle: TextView = toolbar.title as TextView
            ViewUtils.makeInvisible(ivToolbarIcon)
            ViewUtils.hide(toolbar.subtitle as TextView)
            ViewUtils.show(toolbar.languageFlag as ImageView)
            tvToolbarTitle.text = getText(R.string.toolbar_remote_title)
            tvToolbarTitle.isSelected = true
            rcv.adapter = adapter
            // With no item animator, list swaps from submitList and setFilterList appear without
            // change animations.
            rcv.itemAnimator = null
    }

    override fun initAction() {
        // Type 0 only animates the view and re-applies the system UI flags; it starts no
        // navigation.
        binding.backButton.setOnClickListener(ToolbarClickListener(this, 0))
        val search = binding.searchInput
        search.addTextChangedListener(SuggestSearchWatcher(this, binding))
        val languageFlag = binding.includedLayout.languageFlag as ImageView
        // Type 1 starts the language selection activity.
        languageFlag.setOnClickListener(ToolbarClickListener(this, 1))
    }

    override fun initView() {
        // Observer type 0 handles the primary list and switches to the backup list on error.
        viewModel.suggestList.observe(viewLifecycleOwner, WrappedCallback(SuggestObserver(this, 0), 6))
    }


    override fun onResume() {
        super.onResume()
        // Re-applies on every resume the same system UI flags that the back button sets.
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
