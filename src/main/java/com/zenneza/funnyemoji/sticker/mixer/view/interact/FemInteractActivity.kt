/*
 * Shows an interactive card screen. The header and content layouts get InteractClickListener
 * instances with indices 0 and 1, and the get-started button runs GetStartedAction with index 4.
 * initView loads native ads into badgeLayout. setLanguage applies the saved language code to
 * resources, mapping "ur2" to "ur".
 */
package com.zenneza.funnyemoji.sticker.mixer.view.interact

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import app.ads.AdManager
import callbacks.GetStartedAction
import com.zenneza.funnyemoji.sticker.mixer.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CardLayoutBinding
import handlers.ConnectivityObserver
import interact.InteractClickListener
import app.core.utils.LocaleResolver
import app.share.ConnectivityLiveData
import app.share.PreferencesStore
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FemInteractActivity : Hilt_FemInteractActivity<CardLayoutBinding>() {

    @Inject
    lateinit var sharedPref: PreferencesStore

    var startPage: Int = 1
    @LayoutRes
    override val layoutID: Int = R.layout.activity_interact

    override val TAG: String = "Tag: InteractActivity ===>"

    override fun initAction() {
        super.initAction()
        binding.apply {
            headerLayout.setOnClickListener(InteractClickListener(this@FemInteractActivity, this, 0))
            contentLayout.setOnClickListener(InteractClickListener(this@FemInteractActivity, this, 1))
            // Each single click builds a new GetStartedAction and invokes it at once.
            btnGetStarted.setOnSingleClick { GetStartedAction(this@FemInteractActivity, 4).invoke() }
        }
    }

    override fun initView() {
        super.initView()
        val adManager = AdManager.getInstance()
        val aid = getString(R.string.n_interactive_id)
        val adContainerView = binding.badgeLayout
        // The ad ID list holds a single entry, and the ads render with banner_layout inside
        // badgeLayout.
        adManager.loadNativeAds(this, listOf(aid), adContainerView, R.layout.banner_layout)

        // Both captions are put in the selected state, which a TextView with marquee ellipsizing
        // needs before its text scrolls.
        binding.captionText.isSelected = true
        binding.subtitleText.isSelected = true
    }

    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this)
            .observe(this, ConnectivityObserver(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the flags hold after the screen returns.
        window.decorView.systemUiVisibility = 12290
    }

    override fun setLanguage() {
        super.setLanguage()
        // Reads SharedPreferences directly with a null default, so a missing key falls back to
        // "en".
        val lang = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val languageCode = if (lang == "ur2") "ur" else lang
        // An empty code leaves the resources untouched.
        if (!languageCode.equals("", ignoreCase = true)) {
            val locale: Locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", lang)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
