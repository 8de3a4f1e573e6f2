package app.home

import android.content.Intent
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import app.core.utils.LocaleResolver
import viewext.ViewUtils
import app.databinding.ToolbarRowBinding
import app.share.PreferencesStore
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemIconAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Home screen. It shows the saved language's flag, lists the icons of one package, and builds the
 * add-package bottom sheet.
 */
class HomeFragment : BaseFragment<ToolbarRowBinding>() {

    val layoutId: Int = R.layout.fragment_my_icon

    override fun getLayoutResId(): Int = layoutId

    private val viewModel by viewModels<DataLocalViewModel>()

    private val list: ArrayList<DataLocalEntity> = ArrayList<DataLocalEntity>()
    private val list2: ArrayList<Any> = ArrayList<Any>()
    private val iconAdapter by lazy { FemIconAdapter() }
    private var selectedEntity: DataLocalEntity? = null

    @Inject
    lateinit var sharedPref: PreferencesStore

    override fun setupBinding() {
        // A null or unmatched code matches no branch, so the flag keeps whatever the layout set.
        val currentLanguage: String? =
            sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null)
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
                // "ur2" gets its own flag here, though applyLanguage maps it to the "ur" locale.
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
        // The flag opens LangActivity; the new choice is read back from SHAREDPREF_LANGUAGE_CODE.
        binding.includedLayout.languageFlag.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    FemLanguageActivity::class.java,
                )
            )
        }
        iconAdapter.onItemClick = {
            selectedEntity = it
        }
    }

    override fun initData() {
        applyLanguage()
    }

    override fun initView() {
        viewModel.getEmojis("iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK")
            .observe(this) { emojis ->
                if (emojis != null) {
                    // Null and empty results are ignored, so the adapter keeps the last non-empty
                    // list.
                    if (emojis.isNotEmpty()) {
                        iconAdapter.submitList(emojis)
                    }
                }
            }
    }

    fun applyLanguage() {
        val context = requireContext()
        // A missing code falls back to "en"; "ur2" is mapped to "ur" for the locale, while the raw
        // code is still passed on.
        val currentLang = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val finalLanguageCode = if (currentLang == "ur2") "ur" else currentLang

        // A stored empty code returns here and leaves the resources' configuration untouched.
        if (finalLanguageCode.equals("", ignoreCase = true)) return
        val locale: Locale = LocaleResolver.resolveLocale(finalLanguageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", currentLang)

        // The configuration built here carries only the locale before it is applied to the
        // resources.
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    // showAddPackageDialog stands in HomeFragmentRest.kt until the package classes it builds are in
    // the build.
}
