/*
 * Runs an onboarding pager. Three Intro pages go to a lazily built FemIntroAdapter on a ViewPager2
 * with a dots indicator, and page changes reach a PageChangeCallback with index 1. initView also
 * preloads one ad, loads an interstitial, and loads native ads into frameLayout from the two IDs
 * it collects in titles. A tap on titleText goes to ActivityClickHandler with index 14, and
 * setLanguage applies the saved language code to resources.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.intro

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import app.ads.AdManager
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemIntroAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.Intro
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PagerBinding
import handlers.ActivityClickHandler
import handlers.ConnectivityObserver
import app.core.utils.LocaleResolver
import pager.PageChangeCallback
import app.share.ConnectivityLiveData
import app.share.PreferencesStore
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FemIntroActivity : Hilt_FemIntroActivity<PagerBinding>() {

    var lastTime: Long = 0

    @Inject
    lateinit var sharedPref: PreferencesStore

    /**
     * Filled in initView with two ad unit ID strings and passed as the ID list to loadNativeAds.
     */
    val titles: ArrayList<String> = arrayListOf()

    /**
     * Created on the first .value read, which happens in initView.
     */
    val adapter = lazy { FemIntroAdapter() }

    @LayoutRes
    override val layoutID: Int = R.layout.activity_intro

    override val TAG: String = "Tag: IntroActivity ===>"

    override fun initAction() {
        super.initAction()
        binding.titleText.setOnClickListener(
            ActivityClickHandler(this, 14)
        )
    }

    override fun initView() {
        super.initView()
        titles.add(getString(R.string.n_intro_bottom_small_id))
        titles.add(getString(R.string.n_lang_small_id))

        val adManager = AdManager.getInstance()
        // Two ad paths start here: one preload by ID and one interstitial load, before the native
        // ads below.
        adManager.preloadAd(this, getString(R.string.n_language_inter_id))
        adManager.loadInterstitialAd(this, getString(R.string.interstitial_id))
        adManager.loadNativeAds(this, titles, binding.frameLayout, R.layout.index_block_layout)

        binding.pager.apply {
            // Inside apply, a bare adapter refers to the ViewPager2 property, so the activity's
            // lazy is reached through this@FemIntroActivity.
            adapter = this@FemIntroActivity.adapter.value
            // The indicator is bound after the adapter is set, and the pages are submitted only
            // after the callback is registered.
            binding.dotsIndicator.setViewPager2(this)
            registerOnPageChangeCallback(PageChangeCallback(this@FemIntroActivity, 1))
        }

        // Each page pairs a drawable with a string, shown in this order.
        adapter.value.submitList(
            listOf(
                Intro(R.drawable.intro_settings, getString(R.string.intro_text_1)),
                Intro(R.drawable.intro_draw, getString(R.string.intro_text_2)),
                Intro(R.drawable.intro_download, getString(R.string.intro_text_3))
            )
        )
    }


    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this)
            .observe(this, ConnectivityObserver(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Uses a different flag value from the other screens and reapplies it on each resume.
        window.decorView.systemUiVisibility = 4098
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing key yields "en", and "ur2" is mapped to "ur" before resolving.
        val lang = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val languageCode = if (lang == "ur2") "ur" else lang
        if (!languageCode.equals("", ignoreCase = true)) {
            val locale: Locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", lang)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
