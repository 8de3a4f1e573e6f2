/*
 * Shows the result screen reached with an "intent_key" extra. For the three known values, initView
 * sets the texts, the images and a mode of 1, 2 or 3. For add-to-pack it also colours the "add
 * more" and "apply" phrases inside one string. initAction gives four views debounced
 * ActionClickListener handlers, indexed 0 to 3. The first bitmap in the shared Constant.emojis
 * list is displayed, and the list is cleared in onDestroy. On back, a PackageEvent is posted
 * through EventBus before finish, and each resume re-enables app-open ads for this class and
 * reapplies immersive flags.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.success

import app.core.utils.LocaleResolver
import viewext.ViewUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.content.ContextCompat
import app.share.PreferencesStore
import app.share.ConnectivityLiveData
import app.ads.AdManager
import app.ads.AppOpenManager
import handlers.ConnectivityObserver
import com.bumptech.glide.request.RequestOptions
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.success.ActionClickListener
import javax.inject.Inject
import app.databinding.ActivitySuccessBinding
import event.PackageEvent
import com.bumptech.glide.Glide

@AndroidEntryPoint
class FemSuccessActivity : Hilt_FemSuccessActivity<ActivitySuccessBinding>() {

    override val TAG: String = "Tag: SuccessActivity ===>"

    @Inject
    lateinit var sharedPref: PreferencesStore

    override val layoutID: Int = R.layout.activity_success
    /**
     * Starts at 1 and keeps that value when the extra is missing or unrecognised. Otherwise each
     * branch in initView sets it to 1, 2 or 3.
     */
    private var mode = 1

    /**
     * Posts a PackageEvent holding an empty PackageModel to EventBus subscribers, then finishes;
     * onBackPressed calls it after super.onBackPressed().
     */
    fun handleBack() {

        EventBus.getDefault().post(
            PackageEvent(
                PackageModel("", "")
            )
        )
        finish()
    }

    override fun setLanguage() {
        super.setLanguage()
        // Follows the same rules as the splash screen: it falls back to "en", maps "ur2" to the
        // "ur" locale and skips an empty code.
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
    /**
     * Every click is debounced by 500 ms. Index 0 goes to languageFlag, which modes 2 and 3 reuse
     * to show the app icon; 1 goes to share, 2 to done and 3 to the icon button.
     */
    override fun initAction() {
        super.initAction()
        (binding.toolbar.languageFlag as ImageView).let { imgApp ->
            ViewUtils.setDebouncedClick(imgApp, 500L, ActionClickListener(this, 0))
        }
        binding.btnShare.let { btnShare ->
            ViewUtils.setDebouncedClick(btnShare, 500L, ActionClickListener(this, 1))
        }
        binding.toolbar.btnDone.let { btnDone ->
            ViewUtils.setDebouncedClick(btnDone, 500L, ActionClickListener(this, 2))
        }

        binding.btnIcon.let { btnIcon ->
            ViewUtils.setDebouncedClick(btnIcon, 500L, ActionClickListener(this, 3))
        }
    }

    override fun initView() {
        super.initView()
        // Loads an inline banner into frBanner using the admob_banner_id string resource.
        AdManager.getInstance()
            .loadInlineBanner(
                this,
                getString(R.string.admob_banner_id),
                binding.frBanner
            )
        val topBar = binding.toolbar
        val pack = binding.imgSuccess
        val success = binding.tvSuccess

        (topBar.title as TextView).text = getString(R.string.emoji_settings)
        topBar.btnDone.let(ViewUtils::show)

        // Setting the TextViews as selected lets marquee scrolling run when the layout declares
        // ellipsize marquee.
        binding.tvHeader.isSelected = true
        binding.tvDescription.isSelected = true
        val src = intent.getStringExtra("intent_key")
        // With no extra, or a value outside the three cases, no branch runs, so the layout's
        // default texts and image stay.
        src?.let {
            when (it) {
                "from_download" -> {
                    // The download result hides languageFlag, since this mode shows no app icon
                    // there.
                    mode = 1
                    success.text = getString(R.string.success)
                    binding.tvDescription.text = getString(R.string.saved_to_gal)
                    pack.setImageResource(R.drawable.ic_download_pack)
                    (binding.toolbar.languageFlag as ImageView).let(ViewUtils::hide)
                }

                "from_add_to_package" -> {
                    binding.tv2.let(ViewUtils::show)
                    val fulls = getString(R.string.post_added_pack_open_whatsApp)
                    val span = SpannableString(fulls)
                    val it1 = getString(R.string.add_more)
                    // indexOf finds the first occurrence, or -1 when the localised sentence lacks
                    // the phrase, and then no span is added. For example, if the full text is "Tap
                    // Add more then Apply" and add_more is "Add more", start is 4 and the span
                    // covers [4, 12).
                    fulls.indexOf(it1, 0).let { start ->
                        if (start != -1) {
                            val color =
                               ContextCompat.getColor(this,R.color.green)
                            span.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                start + it1.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            span.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + it1.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // The second phrase gets the same colour-and-bold treatment in blue. Its index
                    // is searched independently in the same full string.
                    val it2 = getString(R.string.apply)
                    fulls.indexOf(it2, 0).let { start ->
                        if (start != -1) {
                            val color =
                                ContextCompat.getColor(this,R.color.blue)
                            span.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                start + it2.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            span.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + it2.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Both spans are attached to the same SpannableString before it is set, so the
                    // colouring and bolding show up together.
                    binding.tv2.text = span
                    mode = 2
                    success.text = getString(R.string.add_to_pack)
                    binding.tvDescription.text = getString(R.string.account_insta)
                    pack.setImageResource(R.drawable.ic_add_to_pack)
                    // Loads the app drawable into the languageFlag ImageView, which this mode uses
                    // as an app icon instead of a flag.
                    Glide.with(this)
                        .load(R.drawable.ic_app)
                        .into(binding.toolbar.languageFlag as ImageView)
                    (binding.toolbar.languageFlag as ImageView).let(ViewUtils::show)
                }

                "from_add_to_my_icon" -> {
                    mode = 3
                    success.text = getString(R.string.icon)
                    binding.tvDescription.text = getString(R.string.pack_of_you)
                    pack.setImageResource(R.drawable.ic_add_to_my_icon)
                    Glide.with(this)
                        .load(R.drawable.ic_app)
                        .into(binding.toolbar.languageFlag as ImageView)
                    (binding.toolbar.languageFlag as ImageView).let(ViewUtils::show)
                }
            }
        }
        // The empty check prevents an index error. DiskCacheStrategy.NONE makes Glide skip its
        // disk cache for this in-memory bitmap.
        if (Constant.emojis.isNotEmpty()) {
            Glide.with(this)
                .`as`(Drawable::class.java)
                .load(Constant.emojis[0].bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.imgEmoji)
        }
    }
    override fun onBackPressed() {
        // The default back handling runs first. Then handleBack posts the event and calls finish.
        super.onBackPressed()
        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared list once this screen is gone, so a later screen does not find this
        // emoji at index 0.
        Constant.emojis.clear()
    }

    override fun onObserver() {
        super.onObserver()
        // Using this activity as the LiveData owner removes the ConnectivityObserver automatically
        // when it is destroyed.
        ConnectivityLiveData(this).observe(
            this,
                ConnectivityObserver(this, 10)
        )
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(FemSuccessActivity::class.java)
        // The flags hide the navigation bar, re-hide it after a swipe (sticky), and request dark
        // status-bar icons. Setting them on every resume reapplies them if the system cleared
        // them.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
