/*
 * Runs the splash screen: it sets the ad and splash timeouts, clears cached JSON files, records
 * the installed version name, starts the splash view model and the animation, and waits to hand
 * control to the ad flow. initView builds adCallback, and onResume later passes it to an
 * AdLoadHolder posted on the main looper. onObserver starts the splash coroutine, and setLanguage
 * applies the stored locale. PreferencesPref handles the version record, while the injected
 * PreferencesStore supplies the language code.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.splash

import app.ads.AdLoadHolder
import app.ads.AdManager
import app.core.utils.LocaleResolver
import app.data.MultiSuspendLambda
import app.mixer.NavigationRunnable
import app.share.PreferencesPref
import app.share.PreferencesStore
import app.splash.SplashViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.databinding.ActivitySplashBinding

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class FemSplashActivity : Hilt_FemSplashActivity<ActivitySplashBinding>() {
    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var sharedPref: PreferencesStore

    override val layoutID = R.layout.activity_splash
    private val viewModel by viewModels<SplashViewModel>()
    private val prefs by lazy { PreferencesPref(this) }
    /**
     * Set in initView and read in onResume. It stays null when initView returns early at the
     * task-root check.
     */
    private var adCallback: NavigationRunnable? = null
    override fun initView() {
        super.initView()
        // Avoid duplicate launcher task
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)) {
            finish()
            return
        }
        // Creates the RemoteViewModel in this activity's store
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[RemoteViewModel::class]
        // Both timeouts are in milliseconds: 30,000 ms for ads and 15,000 ms for the splash.
        AdManager.getInstance().adTimeout = (30 * 1000).toLong()
        AdManager.getInstance().splashTimeout = (15 * 1000).toLong()
        // This file is deleted on every launch that gets past the task-root check, whatever the
        // version.
        val jsonFile = File(filesDir, "data_api_json.txt")
        if (jsonFile.exists()) {
            jsonFile.delete()
        }
        // A null versionName and a missing stored value both become "". On first run any non-empty
        // versionName differs from "", so it is stored and data_json.txt is removed. Later
        // launches with the same version keep the file.
        val earlyCurrentVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val earlyStoredVersion: String = prefs.sharedPreferences.getString("CURRENT_VERSION_KEY", "") ?: ""
        if (earlyCurrentVersion != earlyStoredVersion) {
            val editor = prefs.sharedPreferences.edit()
            editor.putString("CURRENT_VERSION_KEY", earlyCurrentVersion)
            editor.apply()
            val oldFile = File(filesDir, "data_json.txt")
            if (oldFile.exists()) {
                oldFile.delete()
            }
        }

        viewModel.initialize(this)

        adCallback = NavigationRunnable(this, 2)
        binding.animationView.playAnimation()
    }

    override fun onObserver() {
        // Runs the splash observer coroutine bound to this activity's lifecycle
        lifecycleScope.launch(block = MultiSuspendLambda(this@FemSplashActivity, null, 4) as suspend CoroutineScope.() -> Unit)
    }

    override fun onBackPressed() {
        // Back is ignored on the splash screen
    }

    override val TAG: String = "Tag: SplashActivity ===>"

    override fun onResume() {
        super.onResume()
        val adManager = AdManager.getInstance()
        // A runnable is posted only when AdManager reports ready. Each such resume posts another
        // one, delayed by 1000 ms.
        if (adManager.isReady()) {
            val handler = Handler(mainLooper)
            handler.postDelayed(AdLoadHolder(adManager, this@FemSplashActivity, adCallback, 4), 1000)
        }
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing code falls back to "en". If "ur2" is stored, the locale is built from "ur",
        // but the original "ur2" is still passed to LocaleResolver as the last argument.
        val languageToLoad = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE")
            ?: "en"
        // "ur2" uses the "ur" locale
        val languageCode = if (languageToLoad == "ur2") "ur" else languageToLoad
        if (!languageCode.equals("", ignoreCase = true)) {
            val locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageToLoad)
            val configuration = Configuration()
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

}
