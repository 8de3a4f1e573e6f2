/*
 * Shows the stickers saved under one package name, passed in as the "intent_key" extra, and lets
 * the user remove an item or export the whole package. initView reads that name and attaches the
 * adapter, and onObserver then feeds the adapter from DataLocalViewModel's emoji stream for the
 * name, so the list refreshes whenever the stored rows change. Tapping an item opens a bottom
 * sheet built by onCreationClick. The WhatsApp button runs exportToWhatsapp, which loads every
 * image on an IO coroutine and writes it to the cache before handing the results on.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail

import app.ads.AdManager
import app.ads.AppOpenManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemCreationDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.utils.ShareUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonBarBinding
import androidx.core.graphics.drawable.toBitmap
import app.databinding.EntityDialogBinding
import app.dialog.FemBottomSheetDialog
import app.share.saveBitmapToCache
import app.sticker.ui.DeferredAction
import kotlinx.coroutines.Dispatchers
import viewext.highlight
import viewext.hide
import viewext.show
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.core.utils.LocaleResolver
import app.share.PreferencesStore
import app.share.ConnectivityLiveData

/**
 * The base class is given the view binding type, and the layoutID and TAG overrides below supply
 * its layout resource and log tag.
 */
@AndroidEntryPoint
class FemMyPackageDetailActivity :
    Hilt_FemMyPackageDetailActivity<ButtonBarBinding>() {

    override val layoutID: Int = R.layout.activity_my_package_detail
    override val TAG: String = "Tag: MyCreationDetailActivity ===>"

    @Inject
    lateinit var sharedPref: PreferencesStore
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    val viewModel by viewModels<DataLocalViewModel>()
    var localEntity: DataLocalEntity? = null
    var currentPackage: String = ""
    var mainEmojis = ArrayList<String>();
    var selectedEmojis = ArrayList<String>();

    var pendingItems = ArrayList<String>();
    var pendingPackages = ArrayList<String>();

    /**
     * Built lazily on first use, with onCreationClick as the item click callback; initView
     * attaches this instance, onObserver fills it and exportToWhatsapp reads its currentList.
     */
    private val creationAdapter by lazy {
        FemCreationDetailAdapter(::onCreationClick)
    }


    override fun onObserver() {
        super.onObserver()
        // Reads currentPackage, which initView fills from the intent, so the query only uses the
        // real package name if initView has run before this.
        viewModel.getEmojis(currentPackage).observe(this, Observer {
            creationAdapter.submitList(it)
        })
        // Every connectivity change is passed, together with this activity, to ShareUtil.FbApp.
        ConnectivityLiveData(this).observe(this, Observer {
            ShareUtil.FbApp(this@FemMyPackageDetailActivity, it)
        })
    }


    override fun initView() {
        super.initView()
        // Loads an inline banner into frameLayout, using the ad unit id from the banner string
        // resource.
        AdManager.getInstance()
            .loadInlineBanner(this@FemMyPackageDetailActivity,getString(R.string.banner),binding.frameLayout)
        // A missing extra falls back to an empty name instead of null.
        currentPackage = intent.getStringExtra("intent_key") ?: ""

        binding.includedLayout.apply {
            title.text = currentPackage
            title.isSelected = true
            btnBack.show()
            subtitle.hide()
            container.highlight()
        }
        binding.recyclerList.adapter = creationAdapter

        binding.btnDownload.isSelected=true
        binding.btnTelegram.isSelected=true
        binding.btnWhatsapp.isSelected=true

    }

    override fun initAction() {
        super.initAction()
        binding.apply {
            includedLayout.btnBack.setOnClickListener {
                finish()
            }

            btnDownload.setOnSingleClick {
                onBackPressed()
            }
            btnWhatsapp.setOnSingleClick {
                exportToWhatsapp()
            }

            btnTelegram.setOnSingleClick {
                // The message carries this app's package name; setPackage sends the intent
                // straight to that one messenger app rather than through a chooser.
                val text = "Hey, Checkout this App : http://play.google.com/store/apps/details?id=${applicationContext.packageName}";
                val intent = Intent(Intent.ACTION_SEND);
                intent.type = "text/plain";
                intent.setPackage("org.telegram.messenger");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
            }
        }
    }

    /** An image's sheet: its picture, close, and delete from this package (DeferredAction kind 5). */
    private fun onCreationClick(entity: DataLocalEntity) {
        val sheet = FemBottomSheetDialog(this)
        val sheetBinding = EntityDialogBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        Glide.with(this).load(entity.url).into(sheetBinding.image)
        // Save, copy and share are hidden, so this sheet only offers close and the package button.
        listOf(sheetBinding.btnSave, sheetBinding.btnCopy, sheetBinding.btnShare).forEach { it.hide() }
        sheetBinding.btnClose.setOnSingleClick { sheet.dismiss() }
        // The trailing () calls the DeferredAction's invoke operator as soon as it is built,
        // inside the click.
        sheetBinding.btnPackage.setOnSingleClick { DeferredAction(sheet, this, entity.url, currentPackage, 5)() }
        sheet.show()
    }

    /**
     * Copies the package's images (the first row only names the package) behind the FileProvider
     * and hands them to WhatsApp as one sticker pack.
     */
    private fun exportToWhatsapp() {
        // The list is snapshotted on the main thread before the coroutine starts, so adapter
        // updates during the export do not change what is exported.
        val entities = creationAdapter.currentList.filter { it.url.isNotEmpty() }
        // Runs on IO because loadBitmap blocks until each image has loaded.
        lifecycleScope.launch(Dispatchers.IO) {
            // mapNotNull drops any entry whose cache save yields null, so the list of URIs can be
            // shorter than the list of entities.
            val uris = entities.mapNotNull { entity ->
                loadBitmap(this@FemMyPackageDetailActivity, entity.url)?.let { saveBitmapToCache(this@FemMyPackageDetailActivity, it, entity.emojiName) }
            }
            // The package name is passed as both arguments.
            addToWhatsapp(uris, currentPackage, currentPackage)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Builds a Glide request for the URL or path and waits on it synchronously, so it must
         * never be called on the main thread.
         */
        fun loadBitmap(activity: FemMyPackageDetailActivity, imgRes: String): Bitmap? {
            val bitmap = Glide.with(activity)
                .load(imgRes)
            // Blocks until the drawable is loaded
            val target = bitmap.submit()
            // get() blocks until Glide finishes; Glide rejects this call on the main thread, which
            // is why exportToWhatsapp calls it from Dispatchers.IO.
            val btnBitmapGR = target.get() as Drawable
            // toBitmap renders the drawable at its intrinsic width and height.
            return btnBitmapGR.toBitmap()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity class with the app-open ad manager each time the screen resumes.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(FemMyPackageDetailActivity::class.java)
        // Re-applied on every resume: hides the navigation bar in sticky immersive mode and asks
        // for dark status bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen from the background loads a fresh banner.
        AdManager.getInstance()
            .loadInlineBanner(this@FemMyPackageDetailActivity,getString(R.string.banner),binding.frameLayout)
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing preference defaults to "en".
        val languageCode = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        // The stored "ur2" is mapped to "ur" before resolving, but the stored value is still
        // passed on as well; for example "ur2" gives resolveLocale("ur", …, "ur2").
        val code = if (languageCode == "ur2") "ur" else languageCode
        // An empty stored code leaves the current configuration untouched.
        if (!code.equals("", ignoreCase = true)) {
            val locale = LocaleResolver.resolveLocale(code, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            val configuration = Configuration()
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

}
