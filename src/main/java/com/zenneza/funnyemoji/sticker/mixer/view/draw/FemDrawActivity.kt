/*
 * Builds a drawing screen. initAction binds the header buttons, preview views and text button to
 * DrawToolClickListener instances told apart by indices 0 to 4, and binds the seek bar to a
 * BrushSizeListener. initView calls loadAds first, then styles the header and resets the draw
 * view's context with a text color, a fresh PaintSettings sized by initialScale, the checked
 * opacity and backgroundColor. loadAds either requests one native ad into canvasFrame or empties
 * that frame, and onRestart runs it again. setLanguage applies the saved language code to
 * resources, and onObserver watches connectivity for the activity's lifecycle.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.draw

import android.content.res.Configuration
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.ads.NativeAdListener
import app.ads.NativeAdLoader
import com.zenneza.funnyemoji.sticker.mixer.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ColorPickerBaseBinding
import draw.tools.BrushSizeListener
import draw.tools.DrawToolClickListener
import handlers.ConnectivityObserver
import app.core.utils.LocaleResolver
import app.modifier.TextColorModifier
import brush.PaintSettings
import app.share.ConnectivityLiveData
import app.share.PreferencesStore
import viewext.makeInvisible
import viewext.makeVisible
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FemDrawActivity : Hilt_FemDrawActivity<ColorPickerBaseBinding>() {

    var enabled: Boolean = false

    @Inject
    lateinit var sharedPref: PreferencesStore

    /**
     * Copied into the draw context's backgroundColor at the end of initView.
     */
    val backgroundColor: Int = Color.BLACK
    /**
     * Passed to updateSize on the newly created PaintSettings in initView, so every launch starts
     * at this size.
     */
    var initialScale = 0.4f
    var defaultAlpha = 0.4f
    /**
     * Must lie in (0, 1]; initView throws IllegalArgumentException otherwise, so 1.0f passes while
     * 0f or 1.5f would throw during setup.
     */
    val opacity: Float = 1.0f

    @get:LayoutRes
    override val layoutID: Int = R.layout.activity_draw

    override val TAG: String = "Tag: DrawActivity ===>"

    override fun initAction() {
        super.initAction()
        binding.apply {
            includedBinding.btnDone.setOnClickListener(
                DrawToolClickListener(this@FemDrawActivity, 0)
            )

            thumbnailImage.setOnClickListener(
                DrawToolClickListener(this@FemDrawActivity, 1)
            )

            previewImage.setOnClickListener(
                DrawToolClickListener(this@FemDrawActivity, 2)
            )

            topDivider.setOnClickListener(
                DrawToolClickListener(this@FemDrawActivity, 3)
            )

            // The brush listener receives both the activity and the binding.
            seekBar.setOnSeekBarChangeListener(BrushSizeListener(this@FemDrawActivity, this))

            (includedBinding.btnText as TextView).setOnClickListener(
                DrawToolClickListener(this@FemDrawActivity, 4)
            )
        }
    }

    override fun initView() {
        super.initView()
        loadAds()
        binding.apply {

            (includedBinding.title as TextView).text = getString(R.string.draw)
            includedBinding.btnDone.apply {
                makeVisible()
                // The background is loaded through getDrawable from a color resource, the same
                // color_1 that is sent as the text color below.
                background = ContextCompat.getDrawable(this@FemDrawActivity, R.color.color_1)
            }
            (includedBinding.btnText as TextView).makeVisible()
            (includedBinding.btnBack as ImageView).makeInvisible()
            (includedBinding.title as TextView).isSelected = true
            val rasmContext = drawView.rasmContext
            // The text color is dispatched first; the paint settings are then rebuilt in three
            // steps (new instance, size, opacity).
            rasmContext.listener.dispatch(TextColorModifier(ContextCompat.getColor(this@FemDrawActivity, R.color.color_1)))
            // Replacing the instance discards whatever settings the context held before, so the
            // size and opacity calls must come after this assignment to reach the object the
            // context keeps.
            rasmContext.paintSettings = PaintSettings()
            rasmContext.paintSettings.updateSize(initialScale)
            val paintSettings = rasmContext.paintSettings
            // opacity is a fixed 1.0f, so this check only throws if that value is changed to
            // something outside (0, 1].
            if (opacity <= 0f || opacity > 1f) {
                throw IllegalArgumentException("opacity must be between > 0 and <= 1")
            }
            paintSettings.opacity = opacity

            rasmContext.backgroundColor = backgroundColor
            rgbText.isSelected = true
        }
    }

    /**
     * Requests a native ad only when four checks all hold: ads are enabled globally, requests are
     * allowed, ads are not blocked, and native ads are enabled; canRequestAds is checked a second
     * time inside. Any failed check clears canvasFrame instead, so a frame filled by an earlier
     * call is emptied once ads become unavailable.
     */
    fun loadAds() {
        val adManager = AdManager.getInstance()
        val admobNativeID = getString(R.string.n_collapsible_id)
        val adContainerView = binding.canvasFrame
        if (AdManager.adsEnabled) {
            if (adManager.canRequestAds() && !AdManager.adsBlocked) {

                if (adManager.nativeAdsEnabled) {
                    if (adManager.canRequestAds()) {

                        // Video creatives in the ad start muted.
                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()

                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()

                        // The same container and ad unit ID go to both the native ad callback,
                        // which also gets layout_custom_ad, and the ad listener.
                        val adLoader = AdLoader.Builder(this, admobNativeID)
                            .forNativeAd(
                                NativeAdLoader(
                                    adManager,
                                    this,
                                    R.layout.layout_custom_ad,
                                    adContainerView,
                                    admobNativeID
                                )
                            )
                            .withAdListener(
                                NativeAdListener(
                                    adManager,
                                    adContainerView,
                                    this,
                                    admobNativeID
                                )
                            )
                            .withNativeAdOptions(adOptions)
                            .build()

                        // The request comes from AdManager.buildAdRequest; the loader is local, so
                        // each loadAds call builds a new one.
                        adLoader.loadAd(AdManager.buildAdRequest())
                    } else {
                        adContainerView.removeAllViews()
                    }
                } else {
                    adContainerView.removeAllViews()
                }
            } else {
                adContainerView.removeAllViews()
            }
        } else {
            adContainerView.removeAllViews()
        }
    }


    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this)
            .observe(this, ConnectivityObserver(this, 2))
    }

    /**
     * Running loadAds again means that returning to the screen either fetches a new ad or clears
     * the frame, according to the current ad flags.
     */
    override fun onRestart() {
        super.onRestart()
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the window flags hold each time the screen returns to the
        // foreground.
        window.decorView.systemUiVisibility = 12290
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing key yields "en".
        val lang = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        // FemLanguageActivity lists Urdu as "ur2" beside a separate "ur" entry; both resolve
        // through the "ur" code here.
        val languageCode = if (lang == "ur2") "ur" else lang
        // An empty saved code skips the update and leaves resources in their current
        // configuration.
        if (!languageCode.equals("", ignoreCase = true)) {
            // LocaleResolver receives the mapped code, the preferences store, the key and the raw
            // saved code.
            val locale: Locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", lang)
            val config = Configuration()
            config.locale = locale
            // A fresh Configuration carries only the locale, which updateConfiguration applies
            // along with the current display metrics.
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
