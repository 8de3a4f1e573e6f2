/*
 * Asks for the one permission that matters on each API level before going on: storage below API
 * 33, notifications from API 33. The permissionGranted flag gates the Continue button. initView
 * and onRestart set it from the current grant state, and onRequestPermissionsResult sets it after
 * a request. A denied request, or Continue while the flag is false, opens a dialog that links to
 * this app's system settings. Going on stores a first-run flag and shows an interstitial before
 * navigating. A native ad is loaded only when the active network reports internet capability.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.permission

import app.ads.AdManager
import app.ads.AppOpenManager
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.Observer
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.utils.PermissionUtil
import com.zenneza.funnyemoji.sticker.mixer.utils.ShareUtil
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityPermissionBinding
import viewext.hide
import viewext.show
import java.util.ArrayList
import javax.inject.Inject
import app.core.utils.LocaleResolver
import app.share.PreferencesStore
import app.share.ConnectivityLiveData
import viewext.gone
import viewext.visible
import app.mixer.NavigationRunnable

/**
 * The base class is given the view binding type, with layoutID and TAG supplying its layout and
 * log tag.
 */
@AndroidEntryPoint
class FemPermissionActivity : Hilt_FemPermissionActivity<ActivityPermissionBinding>() {
    override val layoutID: Int = R.layout.activity_permission
    override val TAG: String = "Tag: PermissionActivity ===>"

    /**
     * Filled in initView with the two keyword strings handed to the native ad loader.
     */
    val adKeywords = ArrayList<String>()

    @Inject
    lateinit var sharedPref: PreferencesStore
    /**
     * Gates Continue; on API 33 and above initView and onRestart set it to true whatever the
     * notification grant is, and below 33 only a granted storage permission sets it.
     */
    var permissionGranted: Boolean = false

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must pick cancel or
     * settings.
     */
    fun showPermissionDialog() {
        // Applies the stored locale first so the dialog's strings use the chosen language.
        setLanguage()
        val alertDialog = AlertDialog.Builder(
            this@FemPermissionActivity
        )
        alertDialog.setMessage(getString(R.string.permission_text2))
            .setTitle(getString(R.string.permission_text3))
            .setCancelable(false)
            .setNegativeButton(
                Html.fromHtml("<font color='#CECECE'>" + getString(R.string.cancel))
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(
                Html.fromHtml("<font color='#0A2533'>" + getString(R.string.settings) + "</font>")
            ) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Opens the system details screen for this app's own package, where the user can
                // grant the permission by hand.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }

        // Runs after either button closes the dialog; if the flag is already true, closing it
        // moves straight on to the next screen.
        alertDialog.setOnDismissListener {
            if (permissionGranted) {
                toNextScreen(FemLanguageActivity.defaultCode)
            }
        }
        alertDialog.show()
    }

    override fun initAction() {
        super.initAction()
        binding.apply {
            swStorage.setOnSingleClick {
                // From API 33 a different storage request is used than on older versions.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionUtil.requestPermissionStorageApi33(this@FemPermissionActivity);

                } else {
                    PermissionUtil.requestPermissionStorage(this@FemPermissionActivity);
                }
            }

            swNotification.setOnSingleClick {
                PermissionUtil.requestPermissionNotify(this@FemPermissionActivity);
            }

            // Moves on only when the flag is set; otherwise the settings dialog is shown instead.
            btnContinue.setOnSingleClick {
                if (permissionGranted) {
                    toNextScreen(FemLanguageActivity.defaultCode)
                } else {
                    showPermissionDialog()
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 updates the storage switch and code 2 the notification switch; any other
        // code is ignored.
        when (requestCode) {
            1 -> {
                // Both SDK branches do the same thing: a grant sets the flag, turns the switch on
                // and disables it so it cannot be tapped again, and a denial opens the settings
                // dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    // An empty grantResults, which happens when the request is interrupted, counts
                    // as a denial.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true
                        binding.swStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                        binding.swStorage.isEnabled = false
                    } else {
                        showPermissionDialog()
                    }
                } else {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true
                        binding.swStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                        binding.swStorage.isEnabled = false
                    } else {
                        showPermissionDialog()
                    }
                }
            }
            2 -> {
                // A notification grant only updates its switch; it never sets permissionGranted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.swNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                    binding.swNotification.isEnabled = false
                } else {
                    showPermissionDialog()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        val text = getString(R.string.permission_text)
        val spannable = SpannableString(text)

        val highlightWord = getString(R.string.instyle)
        // indexOf returns -1 when the highlight word is not in the text, and then the text is
        // shown with no styling.
        val startIndex = text.indexOf(highlightWord)

        // Colour and bold cover the same exclusive range; for example a start of 8 and a word of 7
        // characters styles characters 8 to 14.
        if (startIndex != -1) {
            val customColor = ContextCompat.getColor(this, R.color.greenColor)
            spannable.setSpan(
                ForegroundColorSpan(customColor),
                startIndex,
                startIndex + highlightWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + highlightWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        binding.tvPermissionText.text = spannable

        adKeywords.add(getString(R.string.native_keyword_1))
        adKeywords.add(getString(R.string.native_keyword_2))

        // The native ad is only shown while the active network has internet capability
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        // No active network, or no capabilities for it, leaves hasCapability false, so the ad view
        // is removed from the layout.
        val networkCapabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
        val hasCapability =
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (hasCapability) {
            binding.nativeAds.visible()
            AdManager.getInstance().loadNativeAds(this@FemPermissionActivity, adKeywords, binding.nativeAds, R.layout.layout_custom_ad);
        } else {
            binding.nativeAds.gone()
        }
        // On API 33+ the storage section is hidden and only the notification switch is offered.
        if (Build.VERSION.SDK_INT >= 33) {
            binding.layoutPermission2.show()
            binding.layoutPermission1.hide()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.swNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                binding.swNotification.isEnabled = false
            }
            permissionGranted = true
        } else {
            // Below API 33 only the storage section is shown.
            binding.layoutPermission2.hide()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.swStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                binding.swStorage.isEnabled = false
                permissionGranted = true
            }
        }
    }

    /** Stores SHAREDPREF_FIRST_TIME_PERMISSION and goes on, past the interstitial, to the main screen. */
    fun toNextScreen(flag: Int) {
        sharedPref.setFlag("SHAREDPREF_FIRST_TIME_PERMISSION")
        // Navigation is wrapped in a runnable and handed to the ad manager rather than started
        // here.
        AdManager.getInstance().showAd(this, NavigationRunnable(this, 1))
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Each connectivity change is passed, with this activity, to ShareUtil.FbApp.
     */
    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this).observe(this, Observer {
            ShareUtil.FbApp(this@FemPermissionActivity, it)
        })
    }

    /**
     * Repeats initView's permission check so the switches and the flag reflect a grant made in
     * system settings once the user comes back to this screen.
     */
    override fun onRestart() {
        super.onRestart()
        if (Build.VERSION.SDK_INT >= 33) {
            binding.layoutPermission2.show()
            binding.layoutPermission1.hide()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.swNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                binding.swNotification.isEnabled = false
            }
            permissionGranted = true
        } else {
            binding.layoutPermission2.hide()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.swStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
                binding.swStorage.isEnabled = false
                permissionGranted = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity class with the app-open ad manager each time the screen resumes.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(FemPermissionActivity::class.java)
        // Re-applied on every resume: sticky immersive mode with the navigation bar hidden and
        // dark status bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun setLanguage() {
        super.setLanguage()
        // Reads the raw preferences directly; null falls back to "en", and "ur2" is then resolved
        // as "ur".
        val languageCode = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        val code = if (languageCode == "ur2") "ur" else languageCode
        // An empty stored code leaves the current configuration unchanged.
        if (code.equals("", ignoreCase = true)) {
            return
        }
        val locale = LocaleResolver.resolveLocale(code, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
        val configuration = Configuration()
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

}
