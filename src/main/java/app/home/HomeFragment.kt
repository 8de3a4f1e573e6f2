/*
 * Shows the user's saved icons in a list under a toolbar whose flag follows the saved language
 * code, and lets the selected icon be added to packages through a bottom sheet. Data comes from
 * DataLocalViewModel as LiveData: icons from getEmojis, packages from packageName and the write
 * from insert, each observed with a different lifecycle owner. The language code is read from
 * PreferencesStore under one key, both to pick the flag and to apply a locale to the resources.
 * The sheet keeps its package list in items.
 */
package app.home

import android.content.Intent
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import app.core.utils.LocaleResolver
import viewext.ViewUtils
import app.databinding.DialogAddToPackageBinding
import app.databinding.ToolbarRowBinding
import app.dialog.FemBottomSheetDialog
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import app.share.PreferencesStore
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemIconAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import java.util.Locale
import javax.inject.Inject

class HomeFragment : BaseFragment<ToolbarRowBinding>() {

    val layoutId: Int = R.layout.fragment_my_icon

    override fun getLayoutResId(): Int = layoutId

    val viewModel by viewModels<DataLocalViewModel>()

    private val list: ArrayList<DataLocalEntity> = ArrayList<DataLocalEntity>()
    private val list2: ArrayList<Any> = ArrayList<Any>()
    /**
     * Created on first access; setupBinding attaches it to the list and initAction sets its click
     * handler on the same instance.
     */
    val iconAdapter by lazy { FemIconAdapter() }
    /**
     * Must be non-null for showAddPackageDialog to show anything; its name and url are what Add
     * stores.
     */
    var selectedEntity: DataLocalEntity? = null

    /**
     * Filled by injection; reading it before that throws UninitializedPropertyAccessException, so
     * setupBinding and applyLanguage depend on injection having run.
     */
    @Inject
    lateinit var sharedPref: PreferencesStore

    override fun setupBinding() {
        val currentLanguage: String? =
            sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null)
        // Picks the flag with no default branch: a null code or one not listed leaves the flag as
        // the layout set it. Here a missing key stays null, whereas applyLanguage treats it as en.
        when (currentLanguage) {
            "en" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_usa)
                )
            }

            "ur" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_ind)
                )
            }

            "fr" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_france_flag)
                )
            }

            "de" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_germony_flag)
                )
            }

            "es" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_spain_flag)
                )
            }

            "hi" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_hindi_flag)
                )
            }

            "zh" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_china_flag)
                )
            }

            "ru" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_russia_flag)
                )
            }

            "pt" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_portugal_flag)
                )
            }

            "bn" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_bangladesh_flag)
                )
            }

            "ar" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arabic_flag)
                )
            }

            "in" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_indonisia_flag)
                )
            }

            "ur2" -> {
                binding.includedLayout.languageFlag.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_pakstan_flag)
                )
            }
        }
        binding.includedLayout.title.text = getString(R.string.my_stickers)
        ViewUtils.applyStyle(binding.includedLayout.container)
        binding.recyclerList.adapter = iconAdapter
    }

    override fun initAction() {
        // Opens the language screen with a plain startActivity, so no result comes back to this
        // fragment.
        binding.includedLayout.languageFlag.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    FemLanguageActivity::class.java,
                )
            )
        }
        iconAdapter.onItemClick = {
            EntityAction(this, 1)(it)
        }
    }

    override fun initData() {
        applyLanguage()
    }

    override fun initView() {
        // Each emission of the entity list for this fixed package name goes to EntityAction with
        // code 0, observed with the fragment itself as lifecycle owner.
        viewModel.getEmojis("iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK")
            .observe(this) { emojis ->
                // The list, or the empty state when there is none.
                EntityAction(this, 0)(emojis)
            }
    }

    fun applyLanguage() {
        val context = requireContext()
        // A missing saved code falls back to en, and ur2 is resolved as ur: a stored ur2 gives
        // finalLanguageCode ur while currentLang stays ur2 for the resolver.
        val currentLang = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val finalLanguageCode = if (currentLang == "ur2") "ur" else currentLang

        // An empty stored code stops here and leaves the resources' configuration as it is.
        if (finalLanguageCode.equals("", ignoreCase = true)) return
        val locale: Locale = LocaleResolver.resolveLocale(finalLanguageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", currentLang)

        // A fresh Configuration carries only the chosen locale into the resources' update.
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** The packages of the add-to-package sheet; SubmitAction puts a new one first. */
    val items = ArrayList<PackageModel>()

    /**
     * The selected icon's add-to-package sheet, on the packages of DataLocalViewModel as the other
     * screens use them: tick packages (or make a new one) and Add stores the icon in each. The
     * tree's own version, built for package classes that exist nowhere, stands in
     * HomeFragmentRest.kt.
     */
    fun showAddPackageDialog() {
        val entity = selectedEntity ?: return
        // Reapplies the saved locale so the sheet's strings and its toasts use it.
        applyLanguage()
        val dialogBinding = DialogAddToPackageBinding.inflate(layoutInflater)
        val bottomSheetDialog = FemBottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(dialogBinding.root)
        // Add stays disabled until at least one package is ticked.
        dialogBinding.btnAdd.isEnabled = false
        val packageIcons = FemAddPackageAdapter()
        dialogBinding.rcvPackage.adapter = packageIcons
        // Toggles the clicked model and recomputes the button from items; this reflects the click
        // because submitList gets a copy of the list holding the same model objects.
        packageIcons.setOnItemClickListener { model ->
            model.isSelected = !model.isSelected
            dialogBinding.btnAdd.isEnabled = items.any { it.isSelected }
        }
        // Observed for the sheet's life: the observer goes when the sheet is dismissed.
        viewModel.packageName.observe(bottomSheetDialog) { state ->
            if (state is SuccessState) {
                // Each SuccessState replaces items with the latest packages, and the adapter gets
                // its own copy so later adds or removes on items don't alter the list it holds.
                items.clear()
                // Erasure makes this cast unchecked: a wrong element type fails only when an
                // element is read as PackageModel.
                @Suppress("UNCHECKED_CAST")
                items.addAll(state.items as List<PackageModel>)
                packageIcons.submitList(ArrayList(items))
            }
        }
        // Each sheet button ignores repeat taps within 500 ms.
        ViewUtils.setOnDebounceClickListener(dialogBinding.btnClose, 500L, DialogCloseAction(bottomSheetDialog, 3))
        ViewUtils.setOnDebounceClickListener(dialogBinding.btnNewPackage, 500L, DialogAction(bottomSheetDialog, this, 0))
        ViewUtils.setOnDebounceClickListener(dialogBinding.btnAdd, 500L) {
            // Inserts the icon into a snapshot of the ticked packages, observed on the view's
            // lifecycle so the result still arrives after the sheet is dismissed.
            viewModel.insert(entity.emojiName, entity.url, ArrayList(items.filter { it.isSelected })).observe(viewLifecycleOwner) { state ->
                if (state is SuccessState) showToast(getString(R.string.add_to_package_successfully))
                // The message is the failure string with the error text and a full stop appended.
                if (state is ErrorState) showToast(getString(R.string.service_failed_cannot_add_sticker_to_package) + state.error + ".")
                // Any state other than LoadingState closes the sheet, so it stays open only while
                // the insert is pending.
                if (state !is LoadingState) bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.setOnDismissListener(DialogDismissListener(this, 2))
        bottomSheetDialog.show()
    }
}
