/*
 * Shows the user's sticker packages in a list, with an empty-state layout when there are none.
 * setupBinding wires the view: flag icon, loading dialog, adapter and an observer on the view
 * model's package state. PackageStateHandler turns each state into calls to showLoading,
 * updatePackageList or dismissLoading. EventBus delete events attach that observer again so the
 * list is reloaded. The saved language code is read from sharedPref both for the flag icon and for
 * the locale applied in applyLanguage.
 */
package sticker.ui

import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import app.databinding.ListRowBinding
import app.dialog2.LoadingDialog
import event.PackageEvent
import app.core.utils.LocaleResolver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.share.PreferencesStore
import app.ui.LanguageFlagClickListener
import viewext.hide
import viewext.resetText
import viewext.show

class PackageListFragment : BaseFragment<ListRowBinding>() {

    /**
     * Owned by the fragment and refilled in place by updatePackageList, so the adapter always gets
     * this same list instance.
     */
    val packages = ArrayList<PackageModel>()
    /**
     * Created in setupBinding, so showLoading and dismissLoading must not run before it.
     */
    private lateinit var loadingDialog: LoadingDialog
    val viewModel by viewModels<DataLocalViewModel>()

    /**
     * Must be assigned before setupBinding and applyLanguage run, since both read the language
     * code from it.
     */
    lateinit var sharedPref: PreferencesStore

    /**
     * Built on first access, which happens when setupBinding attaches it to the list.
     */
    val adapter: FemPackageAdapter by lazy { FragmentCallback(this, 1)() as FemPackageAdapter }
    val layoutId: Int = R.layout.fragment_my_package

    override fun getLayoutResId(): Int = layoutId

    override fun setupBinding() {
        // Registered here and unregistered only in onDestroy. A code matching none of the branches
        // below, or no saved code, leaves the flag image from the layout.
        EventBus.getDefault().register(this)
        // icon of the saved language
        when (sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null)) {
            "ar" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arabic_flag))
            "bn" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bangladesh_flag))
            "de" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_germony_flag))
            "en" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_english_flag))
            "es" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_spain_flag))
            "fr" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_france_flag))
            "hi" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_hindi_flag))
            "in" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_indonisia_flag))
            "pt" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_portugal_flag))
            "ru" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_russia_flag))
            "ur" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pakstan_flag))
            "zh" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_china_flag))
            "ur2" -> binding.includedLayout.languageFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_urdu_flag))
        }
        loadingDialog = LoadingDialog(requireContext())
        binding.includedLayout.title.text = getString(R.string.label_sticker_packs)
        hide(binding.includedLayout.progress)
        show(binding.includedLayout.languageFlag)
        binding.includedLayout.subtitle.resetText()
        binding.rcv.adapter = adapter
        // States come to PackageStateHandler mode 0. Loading shows the dialog, success rebuilds
        // the list, and error only closes the dialog, so the previous rows stay.
        viewModel.packageName.observe(
            viewLifecycleOwner, PackageStateHandler(this, 0)
        )
    }

    override fun initAction() {
        binding.includedLayout.languageFlag.setOnClickListener(LanguageFlagClickListener(this, 16))
    }

    override fun initData() {
        applyLanguage()
    }

    fun applyLanguage() {
        val context = requireContext()
        // A missing code falls back to "en". For example, stored "ur2" gives lang "ur", while the
        // raw "ur2" is still passed as the last argument below.
        val languageCode = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        // "ur2" uses the "ur" locale
        val lang = if (languageCode == "ur2") "ur" else languageCode

        // Only an empty stored string stops here, because null has already become "en".
        if (lang.isEmpty()) return
        val locale = LocaleResolver.resolveLocale(lang, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
        val configuration = Configuration().apply {
            this.locale = locale
        }
        // This changes the configuration of the context's resources in place. Strings loaded
        // afterwards use the new locale, and text already shown keeps its old value.
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun updatePackageList(list: List<PackageModel>) {
        packages.clear()
        packages.addAll(list)
        // The list contents change in place, so notifyDataSetChanged is what rebinds every row.
        adapter.submitList(packages)
        adapter.notifyDataSetChanged()
        // Exactly one of the empty layout and the list is visible. Zero packages shows the empty
        // layout and hides the list.
        if (packages.isEmpty()) {
            show(binding.layoutEmpty)
            hide(binding.rcv)
        } else {
            hide(binding.layoutEmpty)
            show(binding.rcv)
        }
        // The dialog is closed on success here, and on error by the handler.
        dismissLoading()
        // Sets the same flags as onResume: light status bar, hidden navigation and sticky
        // immersive mode.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    @Subscribe
    fun onDeleteEvent(event: PackageEvent) {
        // Observing again hands the current package state to a new handler, so the list is rebuilt
        // after a delete. With no view, setupBinding loads the list when the view comes back.
        view ?: return
        viewModel.packageName.observe(
            viewLifecycleOwner,
            PackageStateHandler(this, 0)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Events can still arrive after the view is destroyed and before this runs, which is why
        // onDeleteEvent checks for a view.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the flags come back after other screens or dialogs change
        // them.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
