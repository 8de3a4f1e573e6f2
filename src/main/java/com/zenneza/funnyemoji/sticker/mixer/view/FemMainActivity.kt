/*
 * Hosts a five-tab screen whose tabs swap fragments into one container and recolour a bottom bar,
 * with a banner ad loaded into the layout. setLanguage applies the stored locale, initView loads
 * the banner and picks the opening fragment from an intent extra, and initAction wires each tab
 * button to its select method. The select methods share currentTab so a tab already shown is not
 * rebuilt, and all of them go through showFragment. Leaving through back may first offer a rating
 * dialog, paced by a count stored in PreferencesStore.
 */
package com.zenneza.funnyemoji.sticker.mixer.view

import viewext.clickWithDebounce
import viewext.gone
import androidx.core.content.ContextCompat
import helpers.asLocale
import helpers.setColorFilterImage
import app.home.HomeFragment
import android.content.res.Configuration
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.commit
import app.ads.AdManager
import app.ads.AppOpenManager
import app.databinding.ActionBarBinding
import app.dialog2.RatingDialog
import app.language.LanguageFragment
import app.share.PreferencesStore
import app.ui.ActionRunner
import kotlin.jvm.internal.Ref
import app.share.ConnectivityLiveData
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.SettingsFragment
import suggest.ui.SuggestFragment
import sticker.ui.PackageListFragment

@AndroidEntryPoint
class FemMainActivity : Hilt_FemMainActivity<ActionBarBinding>() {
    /**
     * Tabs are numbered 1 emoji, 2 package, 3 my icon, 4 settings, 5 language. It starts at 5, the
     * tab the screen opens on.
     */
    private var currentTab: Int = 5
    private var popupWindow: PopupWindow? = null
    private val logTag = "Tag: MainActivity ===>"
    /**
     * Time of the last back press that opened the rating dialog; a second press within 500 ms of
     * it finishes instead.
     */
    private var lastBackPressTime: Long = 0L
    lateinit var viewBinding: ActionBarBinding

    /**
     * Injected by Hilt; setLanguage and onBackPressed both read it.
     */
    @Inject
    lateinit var sharedPref: PreferencesStore

    override val layoutID: Int
        get() = R.layout.activity_main

    override val TAG: String
        get() = logTag

    override fun setLanguage() {
        super.setLanguage()
        // With no stored code the locale falls back to English, and the stored value "ur2" becomes
        // "ur", while asLocale still receives the unmapped code.
        val languageCode =
            sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val newCode =
            if (languageCode == "ur2") "ur" else languageCode
        // An empty code leaves the configuration untouched.
        if (!newCode.equals("", ignoreCase = true)) {
            val myLocale = newCode.asLocale(sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            val conf = Configuration()
            conf.locale = myLocale
            // Updates this activity's Resources, so strings loaded after this follow the new
            // locale.
            resources.updateConfiguration(conf, resources.displayMetrics)
        }
    }

    public override fun initView() {
        super.initView()
        // onRestart repeats this same banner load into frameTwo.
        AdManager.getInstance()
            .loadInlineBanner(
                this, getString(R.string.inline_id),
                binding.frameTwo
            )

        binding.includedLayout.apply {
            tvEmoji.setSelected(true)
            tvPackage.setSelected(true)
            tvLanguage.setSelected(true)
        }
        val isFromIntent = intent.getStringExtra("intent_key")
        // "from_add_to_package" opens the package tab and "from_add_to_my_icon" the my-icon tab.
        // With no extra the language fragment is shown directly, without recolouring, which
        // matches currentTab starting at 5. Any other non-null value shows no fragment, because
        // let then returns Unit and the elvis branch is skipped.
        isFromIntent?.let {
            when (it) {
                "from_add_to_package" -> {
                    selectPackageTab()
                }

                "from_add_to_my_icon" -> {
                    selectMyIconTab()
                }
            }
        } ?: showFragment(LanguageFragment())
    }

    public override fun initAction() {
        super.initAction()
        binding.apply {
            includedLayout.apply {
                // Each button only calls its select method; the select methods return early for
                // the tab already shown, so repeated taps do no work.
                btnEmoji.clickWithDebounce(500L) {
                    selectEmojiTab()
                }
                btnSettings.clickWithDebounce(500L) {
                    selectSettingsTab()
                }
                btnPackage.clickWithDebounce(500L) {
                    selectPackageTab()
                }
                btnMyIcon.clickWithDebounce(500L) {
                    selectMyIconTab()
                }
                btnLanguage.clickWithDebounce(500L) {
                    selectLanguageTab()
                }
            }
            actionButton.setOnClickListener {
                HomeFragment()

            }

            btnOption.setOnSingleClick {
            }
        }
        // Code that reads viewBinding before initAction has run hits an uninitialised lateinit
        // property.
        viewBinding = binding
    }

    private fun selectSettingsTab() {
        // Every select method follows this pattern. It returns when its number is already current,
        // otherwise it stores the number, colours its own icon and label with selected_tab and the
        // other four with un_selected_tab, hides btnOption and replaces the fragment.
        if (currentTab != 4) {
            currentTab = 4
            binding.apply {
                includedLayout.apply {
                    this@FemMainActivity.setColorFilterImage(R.color.selected_tab, ivSettings)
                    tvSettings.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivEmoji)
                    tvEmoji.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivMyIcon)
                    tvMyIcon.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivPackage)
                    tvPackage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivLanguage)
                    tvLanguage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))
                }
                btnOption.gone()
            }
            showFragment(SettingsFragment())
        }
    }

    public fun selectEmojiTab() {
        // Tab 1 puts SuggestFragment in the container.
        if (currentTab != 1) {
            currentTab = 1
            binding.apply {
                includedLayout.apply {
                    this@FemMainActivity.setColorFilterImage(R.color.selected_tab, ivEmoji)
                    tvEmoji.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivMyIcon)
                    tvMyIcon.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivPackage)
                    tvPackage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivLanguage)
                    tvLanguage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivSettings)
                    tvSettings.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))
                }
                btnOption.gone()
            }
            showFragment(
                SuggestFragment()
            )
        }
    }

    public fun selectMyIconTab() {
        // Tab 3 puts HomeFragment in the container; the "from_add_to_my_icon" extra arrives here
        // and moves currentTab from 5 to 3.
        if (currentTab != 3) {
            currentTab = 3
            binding.apply {
                includedLayout.apply {
                    this@FemMainActivity.setColorFilterImage(R.color.selected_tab, ivMyIcon)
                    tvMyIcon.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivSettings)
                    tvSettings.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivEmoji)
                    tvEmoji.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivPackage)
                    tvPackage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivLanguage)
                    tvLanguage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))
                }
                btnOption.gone()
            }
            showFragment(
                HomeFragment()
            )
        }
    }

    private fun selectLanguageTab() {
        // Because currentTab starts at 5, a tap here right after the default opening does nothing,
        // and the LanguageFragment shown by initView stays.
        if (currentTab != 5) {
            currentTab = 5
            binding.apply {
                includedLayout.apply {
                    this@FemMainActivity.setColorFilterImage(R.color.selected_tab, ivLanguage)
                    tvLanguage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivEmoji)
                    tvEmoji.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivMyIcon)
                    tvMyIcon.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivPackage)
                    tvPackage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivSettings)
                    tvSettings.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))
                }
                btnOption.gone()
            }
            showFragment(
                LanguageFragment()
            )
        }
    }

    /**
     * replace without addToBackStack drops the previous fragment, so back never returns to an
     * earlier tab and reaches onBackPressed instead.
     */
    fun showFragment(fragment: BaseFragment<*>) {
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    public fun selectPackageTab() {
        // Tab 2 shows PackageListFragment; the "from_add_to_package" extra lands here.
        if (currentTab != 2) {
            currentTab = 2
            binding.apply {
                includedLayout.apply {
                    this@FemMainActivity.setColorFilterImage(R.color.selected_tab, ivPackage)
                    tvPackage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivSettings)
                    tvSettings.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivEmoji)
                    tvEmoji.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivLanguage)
                    tvLanguage.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))

                    this@FemMainActivity.setColorFilterImage(R.color.un_selected_tab, ivMyIcon)
                    tvMyIcon.setTextColor(ContextCompat.getColor(this@FemMainActivity, R.color.un_selected_tab))
                }
                btnOption.gone()
            }
            showFragment(
                PackageListFragment()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (popupWindow != null)
            if (popupWindow!!.isShowing) popupWindow!!.dismiss()
    }

    public override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Until the app is rated, odd in-app counts offer the rating dialog before leaving
        if (!sharedPref.prefs.getBoolean("SHAREDPREF_RATE_SUCCESSFULLY", false)) {
            val counter = sharedPref.prefs.getString("SHAREDPREF_IN_APP_COUNT", null)

            // A missing count counts as 1. On a fresh install 1 is odd, so the dialog shows, and
            // its first callback saves 2 and finishes. The next exit reads 2, which is even, so it
            // saves 3 and finishes with no dialog, and the exit after that reads 3 and offers the
            // dialog again. The dialog is therefore offered on every other exit until a rating is
            // recorded.
            var counterValue = counter?.toInt() ?: 1

            if (counterValue % 2 == 1) {
                // A second back press within 500 ms of the one that opened the dialog finishes at
                // once and leaves the stored count unchanged.
                if (currentTime - lastBackPressTime > 500L) {
                    lastBackPressTime = currentTime
                    // The ActionRunner receives the current count through an IntRef. The last
                    // callback only dismisses the dialog, leaving the activity open and the count
                    // still odd, so the next back press offers the dialog again.
                    RatingDialog(this,
                        { counterValue++; sharedPref.setString("SHAREDPREF_IN_APP_COUNT", counterValue.toString()); finish() },
                        ActionRunner(0, this, Ref.IntRef().also { count -> count.element = counterValue }),
                        { dialog ->
                            dialog?.dismiss()
                        })
                        .show()
                } else {
                    finish()
                }
            } else {
                counterValue++
                sharedPref.setString("SHAREDPREF_IN_APP_COUNT", counterValue.toString())
                finish()
            }
        } else
            finish()
    }

    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this).observe(this) {
        }
    }

    public override fun onRestart() {
        super.onRestart()
        // Loads the banner again when the activity returns from being stopped, on top of the load
        // in initView.
        AdManager.getInstance()
            .loadInlineBanner(
                this, getString(R.string.inline_id),
                binding.frameTwo
            )
    }

    public override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(FemMainActivity::class.java)
        // The light status bar gives dark status icons, and hiding navigation with
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. Setting the
        // flags on each resume restores any that the system cleared while the activity was away.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
