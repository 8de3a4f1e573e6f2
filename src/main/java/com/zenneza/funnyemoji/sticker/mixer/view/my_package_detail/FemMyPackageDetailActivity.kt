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
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemCreationDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.utils.ShareUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonBarBinding
import app.databinding.PackageDialogBinding
import dialogs.PackageDialog
import extensions.applyStyle
import viewext.hide
import viewext.show
import imaging.ImageUtils
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import localization.LocaleResolver
import app.share.PreferencesStore
import shared.ShareLiveData

@AndroidEntryPoint
class FemMyPackageDetailActivity :
    Hilt_FemMyPackageDetailActivity<ButtonBarBinding>() {

    override val layoutID: Int = R.layout.activity_my_package_detail
    override val TAG: String = "Tag: MyCreationDetailActivity ===>"

    @Inject
    lateinit var sharedPref: PreferencesStore
    private val viewModel by viewModels<DataLocalViewModel>()
    var localEntity: DataLocalEntity? = null
    var currentPackage: String = ""
    var mainEmojis = ArrayList<String>();
    var selectedEmojis = ArrayList<String>();

    var pendingItems = ArrayList<String>();
    var pendingPackages = ArrayList<String>();

    /**
     * Created on first access, so the adapter receives the activity only after the activity has
     * been constructed.
     */
    private val creationAdapter by lazy {
        FemCreationDetailAdapter(this)
    }


    override fun onObserver() {
        super.onObserver()
        // The query uses currentPackage as it stands when onObserver runs. That field is filled
        // only in initView, from the launching intent.
        viewModel.getEmojis(currentPackage).observe(this, Observer {
            creationAdapter.submitList(it)
        })
        ShareLiveData(this).observe(this, Observer {
            ShareUtil.FbApp(this@FemMyPackageDetailActivity, it)
        })
    }


    override fun initView() {
        super.initView()
        AdManager.getInstance()
            .showBanner(this@FemMyPackageDetailActivity,getString(R.string.banner),binding.frameLayout)
        // A missing extra leaves both the title and the package name used by the emoji query
        // empty.
        currentPackage = intent.getStringExtra("intent_key") ?: ""

        binding.includedLayout.apply {
            tvTitle.text = currentPackage
            // Selecting the title lets a marquee-ellipsized TextView scroll a long package name.
            tvTitle.isSelected = true
            btnBack.show()
            tvSubtitle.hide()
            ivIcon.applyStyle()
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
                showOptionsDialog()
            }

            btnTelegram.setOnSingleClick {
                // The share text carries a store link built from this app's own package name.
                val text = "Hey, Checkout this App : http://play.google.com/store/apps/details?id=${applicationContext.packageName}";
                val intent = Intent(Intent.ACTION_SEND);
                intent.type = "text/plain";
                intent.setPackage("org.telegram.messenger");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
            }
        }
    }

    private fun showOptionsDialog() {
        // This is applied first so the dialog inflated below picks up the stored language.
        setLanguage()
        val bindingOption = PackageDialogBinding.inflate(layoutInflater)
        val dialog = PackageDialog(this@FemMyPackageDetailActivity)
        dialog.setContentView(bindingOption.root)

        bindingOption.apply {
            tvName.isSelected = true
            tvSubtitle.isSelected = true
            tvCount.isSelected = true

            // Add stays disabled until a package with a non-empty name is picked.
            btnAdd.isEnabled = false

            val mNewPackageAdapter = FemAddPackageAdapter()
            rvPackages.adapter = mNewPackageAdapter

            // Picking a package replaces the single pending target. It also drops any emojis
            // gathered for the previously picked package.
            mNewPackageAdapter.setOnItemClickListener { data, item ->
                tvSubtitle.text = getString(R.string.selected_colon) + " " + data

                pendingPackages.clear()
                pendingPackages.add(data)

                pendingItems.clear()
                selectedEmojis.clear()

                // pendingPackages holds only the clicked name here, so this check just tests that
                // the name is non-empty. Once enabled, Add is not disabled again while this dialog
                // lives.
                if (pendingPackages.isNotEmpty() && pendingPackages[0].isNotEmpty()) {
                    btnAdd.isEnabled = true

                }
            }

            viewModel.packageName.observe(this@FemMyPackageDetailActivity, Observer {
                mNewPackageAdapter.submitList(it)
            })

            btnClose.setOnSingleClick {
                dialog.dismiss()
            }

            // Saves one DataLocalEntity per pending emoji under the first pending package, then
            // closes. With nothing pending it only closes.
            btnDone.setOnSingleClick {
                if (pendingItems.isNotEmpty()) {

                    if (pendingPackages.isNotEmpty()) {

                        pendingItems.forEach { items ->
                            val entity = DataLocalEntity(pendingPackages[0], items)
                            viewModel.savePackage(entity)
                        }

                        selectedEmojis.clear()
                        pendingPackages.clear()
                        pendingItems.clear()
                    }

                    dialog.dismiss()
                }else{
                    dialog.dismiss()
                }
            }

            btnAdd.setOnSingleClick {
                lifecycleScope.launch {
                    // Collects the emoji of every item the adapter marks as selected, in list
                    // order.
                    val items = mNewPackageAdapter
                        .currentList
                        .filter { items ->
                            items.isSelected
                        }.map { item ->
                            item.emoji
                        }.toList()

                    // The count is shown against a fixed cap of 30. For example, three selected
                    // items read as the label followed by 3/30.
                    bindingOption.tvCount.text =
                        getString(R.string.selected_emojis_count) + " " + items.size + "/30"

                    selectedEmojis.clear()
                    selectedEmojis.addAll(items)

                    pendingItems.clear()
                    pendingItems.addAll(items)
                }
                dialog.dismiss()
            }
        }

        // Every close path ends here, including Close, Done and Add. The next dialog therefore
        // starts with no pending package or emojis.
        dialog.setOnDismissListener() {
            pendingItems.clear()
            pendingPackages.clear()
            selectedEmojis.clear()
        }

        dialog.show()
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Waits on a Glide future, which blocks the calling thread. Glide rejects that wait on the
         * main thread, so this must be called from a background thread. The loaded resource is
         * cast to Drawable before it is converted.
         */
        fun loadBitmap(activity: FemMyPackageDetailActivity, imgRes: String): Bitmap? {
            val bitmap = Glide.with(activity)
                .load(imgRes)
            // Blocks until the drawable is loaded
            val target = bitmap.submit()
            val btnBitmapGR = target.get() as Drawable
            return ImageUtils.drawableToBitmap(btnBitmapGR)
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(FemMyPackageDetailActivity::class.java)
        // Set on every resume so the hidden navigation and light status bar return when the
        // activity comes back to the foreground.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onRestart() {
        super.onRestart()
        // initView does not rerun after a stop, so the banner is requested again here.
        AdManager.getInstance()
            .showBanner(this@FemMyPackageDetailActivity,getString(R.string.banner),binding.frameLayout)
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing stored code falls back to en. The value ur2 is looked up as ur, while the
        // stored value is still passed to the resolver. An empty code leaves the configuration
        // untouched.
        val languageCode = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val code = if (languageCode == "ur2") "ur" else languageCode
        if (!code.equals("", ignoreCase = true)) {
            val locale = LocaleResolver.resolveLocale(code, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            val configuration = Configuration()
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

}
