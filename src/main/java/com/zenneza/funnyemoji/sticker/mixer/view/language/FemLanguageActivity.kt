/*
 * Shows a language picker. getLanguages builds 13 entries, moves the saved one to the front, and
 * submits them to the FemLanguageAdapter held by a LanguageTask-built lazy. initView styles the
 * header one of two ways depending on whether the intent carries intent_key_language, records that
 * in fromExtra, and loads native ads into frame. Back and Done hand off to LanguageTask with
 * indices 2 and 3, and setLanguage applies the saved code to resources.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.language

import android.content.res.Configuration
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ads.AdManager
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemLanguageAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.Language
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrameListBinding
import app.fonts.toTypeface
import handlers.ConnectivityObserver
import app.language2.LanguageTask
import app.core.utils.LocaleResolver
import app.share.ConnectivityLiveData
import app.share.PreferencesStore
import viewext.makeGone
import viewext.makeVisible
import viewext.setOnIntervalClick
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FemLanguageActivity : Hilt_FemLanguageActivity<FrameListBinding>() {

    /**
     * Set to true only when the intent carries the language extra.
     */
    var fromExtra: Boolean = false
    var selectedCode: String? = null
    var languageSelected: Boolean = false

    companion object {
        const val defaultCode = 0
    }
    /**
     * Two ad unit ID strings are added in initView and passed as the ID list to loadNativeAds.
     */
    val titles: ArrayList<String> = arrayListOf()

    /**
     * Each is built by LanguageTask on first .value access. adapter is cast to
     * FemLanguageAdapter at every use.
     */
    val listHelper = lazy(LanguageTask(this, 0))
    val adapter = lazy(LanguageTask(this, 1))

    @Inject
    lateinit var sharedPref: PreferencesStore

    @LayoutRes
    override val layoutID: Int = R.layout.activity_language

    override val TAG: String = "Tag: LanguageActivity ===>"

    override fun initAction() {
        super.initAction()
        (binding.includedLayout.btnBack as ImageView).setOnSingleClick { LanguageTask(this, 2).invoke() }
        // Back runs LanguageTask 2 on a single click, while Done runs LanguageTask 3 through
        // setOnIntervalClick with a 500 ms argument.
        binding.includedLayout.btnDone.setOnIntervalClick(500L) { LanguageTask(this, 3).invoke() }
    }

    override fun initView() {
        super.initView()
        // Only whether the extra is present matters; its value is never read.
        val stringExtra = intent.getStringExtra("intent_key_language")

        binding.apply {
            // With the extra, Back is shown, Done keeps its layout visibility, and the title is
            // centered in bold.
            if (stringExtra != null) {
                includedLayout.apply {
                    val title = title as TextView
                    (btnBack as ImageView).makeVisible()
                    (btnBack as ImageView).setImageResource(R.drawable.un_ic_back)
                    title.text = getString(R.string.english)
                    title.gravity = Gravity.CENTER
                    title.typeface = R.font.open_sans_bold.toTypeface(this@FemLanguageActivity)
                }
                fromExtra = true
            } else {
                includedLayout.apply {
                    val back = btnBack as ImageView
                    val title = title as TextView
                    btnDone.makeGone()
                    back.makeVisible()
                    back.setImageResource(R.drawable.un_ic_back)
                    title.gravity = Gravity.START
                    title.text = getString(R.string.english)
                    title.typeface = R.font.open_sans_bold_italic.toTypeface(this@FemLanguageActivity)
                }
                (adapter.value as FemLanguageAdapter).resetSelected()
            }
        }

        binding.recyclerList.apply {
            // Inside apply, a bare adapter refers to the RecyclerView property, hence the
            // qualified lazy and the cast.
            adapter = this@FemLanguageActivity.adapter.value as FemLanguageAdapter
            // With no item animator, rows are redrawn without change animations.
            itemAnimator = null
        }
        (adapter.value as FemLanguageAdapter).submitList(getLanguages())

        titles.add(getString(R.string.n_coll_small_id))
        titles.add(getString(R.string.n_apps_small_id))

        // The native ads render with n_overlap_bottom inside frame.
        AdManager.getInstance().loadNativeAds(
            this,
            titles,
            binding.frame,
            R.layout.n_overlap_bottom
        )
    }

    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this)
            .observe(this, ConnectivityObserver(this, 5))
    }

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = 12290
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing key yields "en", and "ur2" becomes "ur" before resolving.
        val lang = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val languageCode = if (lang == "ur2") "ur" else lang
        if (!languageCode.equals("", ignoreCase = true)) {
            val locale: Locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", lang)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /**
     * Builds a fresh list on each call, with ids 1 to 13 in a fixed order, then moves the entry
     * whose code equals the saved one to the front. Codes are compared exactly, so a saved "ur2"
     * matches only the Urdu entry and "ur" only the Pakistan one. Example: a saved "fr" at index 8
     * gives French, English, Spanish, Chinese and so on. A missing key gives "en", which is
     * already first, so the order stays; an unknown code leaves the list as built.
     */
    fun getLanguages(): ArrayList<Language> {
        val list = arrayListOf<Language>()
        list.add(Language(1, R.drawable.un_ic_eng, "English", "en"))
        list.add(Language(2, R.drawable.un_ic_spanish, "Spanish", "es"))
        list.add(Language(3, R.drawable.un_ic_cn, "Chinese", "zh"))
        list.add(Language(4, R.drawable.un_ic_pakistan, "Pakistan", "ur"))
        list.add(Language(5, R.drawable.un_ic_arabian, "Arabic", "ar"))
        list.add(Language(6, R.drawable.un_ic_urdu, "Urdu", "ur2"))
        list.add(Language(7, R.drawable.un_ic_bengali, "Bengali", "bn"))
        list.add(Language(8, R.drawable.un_ic_russian, "Russia", "ru"))
        list.add(Language(9, R.drawable.un_ic_french, "French", "fr"))
        list.add(Language(10, R.drawable.un_ic_hindi, "Hindi", "hi"))
        list.add(Language(11, R.drawable.un_ic_portuguese, "Portuguese", "pt"))
        list.add(Language(12, R.drawable.un_ic_de, "German", "de"))
        list.add(Language(13, R.drawable.un_ic_indian, "Indonesian", "in"))

        // Move the currently saved language to the top of the list
        val lang = sharedPref.prefs.getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
        // The move happens inside forEachIndexed. Returning right after it ends the loop at the
        // first match, before the list's iterator can see the change.
        list.forEachIndexed { index, language ->
            if (lang == language.code) {
                val dataItem = list[index]
                list.removeAt(index)
                list.add(0, dataItem)
                return list
            }
        }
        return list
    }
}
