/*
 * Shown when there is no connection: it logs once on creation, keeps passing connectivity changes
 * to ShareUtil.FbApp, and makes back leave the whole app rather than return to the previous
 * screen. The UI locale comes from the stored language preference, with "ur2" treated as "ur".
 */
package com.zenneza.funnyemoji.sticker.mixer.view.no_internet

import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Observer
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.utils.ShareUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityNoInternetBinding
import javax.inject.Inject
import kotlin.system.exitProcess
import app.core.utils.LocaleResolver
import app.share.PreferencesStore
import app.share.ConnectivityLiveData

@AndroidEntryPoint
class FemNoInternetActivity : Hilt_FemNoInternetActivity<ActivityNoInternetBinding>() {
    override val layoutID: Int = R.layout.activity_no_internet
    override val TAG: String = "Tag: NoInternetActivity ===>"

    @Inject
    lateinit var sharedPref: PreferencesStore


    override fun onObserver() {
        super.onObserver()
        // Each connectivity change is passed, with this activity, to ShareUtil.FbApp.
        ConnectivityLiveData(this).observe(this, Observer {
            ShareUtil.FbApp(this@FemNoInternetActivity, it)
        })
    }

    override fun initView() {
        super.initView()
        Log.e(TAG, "No internet")
    }

    override fun onBackPressed() {
        // finishAffinity closes every activity in this task, and exitProcess(0) then ends the
        // process, so back never goes to an earlier screen.
        finishAffinity()
        exitProcess(0)
    }

    override fun setLanguage() {
        super.setLanguage()
        // Defaults to "en" when nothing is stored, and "ur2" resolves as "ur"; an empty code skips
        // the locale change.
        val languageCode = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val code = if (languageCode == "ur2") "ur" else languageCode
        if (!code.equals("", ignoreCase = true)) {
            val locale = LocaleResolver.resolveLocale(code, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            val configuration = Configuration()
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
