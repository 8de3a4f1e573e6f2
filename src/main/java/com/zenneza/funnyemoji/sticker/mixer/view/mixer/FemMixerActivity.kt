/*
 * Runs an emoji mixing screen. Emojis parsed from a bundled JSON asset are grouped into seven
 * categories, and the type list switches which category the grid shows. Two successive picks build
 * a URL starting with Constant.api, which Glide loads into the result view. The pick handler,
 * reset, reload and the result dialog share the api builder and the sumClick counter, which always
 * return to empty and 0 together. From the preview, a mixed emoji can be saved as an icon or added
 * to packages through DataLocalViewModel, and initView must run before any pick.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.mixer

import app.ads.AdManager
import app.ads.AppOpenManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemDetailMixerAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemTypeMixerAdapter
import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.model.MixerModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.model.TypeMixerModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity
import app.share.createCacheUri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ImageGridBinding
import app.databinding.TextImageEditBaseBinding
import app.databinding.DialogAddToPackageBinding
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import app.dialog2.EmojiPreviewDialog
import app.dialog2.LoadingDialog
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import app.core.utils.LocaleResolver
import mixer.MixerLoadListener
import app.share.ErrorState
import app.share.ConnectivityLiveData
import app.share.LoadingState
import app.share.PreferencesStore
import app.share.SuccessState
import viewext.ViewUtils

@AndroidEntryPoint
class FemMixerActivity : Hilt_FemMixerActivity<ImageGridBinding>() {
    override val layoutID = R.layout.activity_mixer
    override val TAG = "Tag: MixerActivity ===>"

    private var dataRemoteModel: DataRemoteModel? = null


    /**
     * Set when the launching intent carries an "intent_key" extra; handleBack then opens
     * FemMainActivity before finishing.
     */
    private var fromInteract = false

    @Inject
    lateinit var sharedPref: PreferencesStore

    /**
     * Created in initView and shown on the second pick; because it is lateinit, touching it before
     * initView throws.
     */
    lateinit var femLoadingDialog: LoadingDialog

    /**
     * Per-category emoji lists filled once by initData; typeAdapter swaps the grid between them by
     * category name.
     */
    private val faces = arrayListOf<MixerModel>()
    private val plants = arrayListOf<MixerModel>()
    private val foods = arrayListOf<MixerModel>()
    private val animals = arrayListOf<MixerModel>()
    private val hearts = arrayListOf<MixerModel>()
    private val planets = arrayListOf<MixerModel>()
    private val others = arrayListOf<MixerModel>()
    /**
     * One entry per category in face, plant, food, animal, heart, planets, other order, each using
     * its category's first emoji as the icon.
     */
    private val typeMixer = arrayListOf<TypeMixerModel>()
    /**
     * Every package delivered by the view model's packageName stream. It is emptied on each
     * LoadingState and refilled on SuccessState, and showNewPackageDialog prepends new names
     * locally.
     */
    private val packageList = arrayListOf<PackageModel>()
    /**
     * The PackageModel objects currently ticked in the package dialog, kept in step with their
     * isSelected flags. The Add button is enabled only while this list is non-empty.
     */
    val packageNameList = arrayListOf<PackageModel>()

    /**
     * Read once when the activity is constructed.
     */
    private val originalApi = Constant.api
    /**
     * Mix URL under construction. With a first pick of date D and unicode A, it holds originalApi
     * + "D/A/A_". A second pick B loads originalApi + "D/A/A_B.png", but the builder keeps only
     * the first-pick prefix, and showResultDialog passes that prefix on.
     */
    var api = StringBuilder()
    /**
     * Picks in the current mix, from 0 to 2. At 2, further grid taps match no branch and do
     * nothing until reset or reload sets it back to 0.
     */
    var sumClick = 0

    private lateinit var viewModel: DataLocalViewModel

    /**
     * Lazy, so the lambda's use of detailAdapter resolves on the first click. The names checked
     * are the type strings initData copied into typeMixer; an unmatched name leaves the grid
     * unchanged.
     */
    private val typeAdapter by lazy {
        FemTypeMixerAdapter {
            when (it.name) {
                "animal" -> {
                    detailAdapter.submitList(animals)
                }
                "planets" -> {
                    detailAdapter.submitList(planets)
                }
                "face" -> {
                    detailAdapter.submitList(faces)
                }
                "food" -> {
                    detailAdapter.submitList(foods)
                }
                "heart" -> {
                    detailAdapter.submitList(hearts)
                }
                "other" -> {
                    detailAdapter.submitList(others)
                }
                "plant" -> {
                    detailAdapter.submitList(plants)
                }
            }
        }
    }

    private val detailAdapter by lazy {
        FemDetailMixerAdapter {
            handleDetailMixerClick(it)
        }
    }

    private fun handleDetailMixerClick(mixerModel: MixerModel) {
        // The first pick starts the mix URL, the second one completes it and loads the result
        when (sumClick) {
            // The base URL is appended before the path segment, so api must be empty here; reset
            // and handleReloadEvent both clear it.
            0 -> {
                api.append(originalApi)
                setImageMixer(binding.v1, mixerModel.emojiUnicode)

                sumClick++
                ViewUtils.gone(binding.tv1)
                // Shows the header's languageFlag view, reused as a reload button, so the first
                // pick can be undone.
                ViewUtils.visible(binding.header.languageFlag)
                api.append("${mixerModel.date}/${mixerModel.emojiUnicode}/${mixerModel.emojiUnicode}_")
            }

            1 -> {
                // Hiding reload here makes it reachable only while exactly one emoji is picked.
                ViewUtils.gone(binding.header.languageFlag)

                setImageMixer(binding.v2, mixerModel.emojiUnicode)
                sumClick++

                ViewUtils.gone(binding.tv2)

                // Nothing in this class dismisses the dialog; MixerLoadListener receives the
                // activity and the file name.
                femLoadingDialog.show()
                // The second emoji's file name completes the URL only for this request and is
                // never appended to api.
                val name = "${mixerModel.emojiUnicode}.png"
                Glide.with(this@FemMixerActivity).load(api.toString() + name)
                    .listener(MixerLoadListener(this@FemMixerActivity, name))
                    .into(binding.imgResult)
            }
        }
    }



    /**
     * The order matters. initData fills the categories and typeMixer before the adapters get them,
     * and the loading dialog and view model exist before any click can reach
     * handleDetailMixerClick.
     */
    override fun initView() {
        super.initView()
        loadAds()
        // Only whether the extra is present is checked, not its value.
        if (intent.getStringExtra("intent_key") != null) {
            fromInteract = true
        }
        initData()

        femLoadingDialog = LoadingDialog(this@FemMixerActivity)

        viewModel = ViewModelProvider(this@FemMixerActivity).get(
            DataLocalViewModel::class.java
        )

        with(binding) {
            val btnBack = header.btnBack
            val txtTitle = header.title
            val btnReload = header.languageFlag
            ViewUtils.visible(btnBack)
            // languageFlag is repurposed as a reload button with a back icon and stays hidden
            // until the first pick.
            btnReload.setImageDrawable(ContextCompat.getDrawable(this@FemMixerActivity, R.drawable.icon_back))
            ViewUtils.gone(btnReload)
            // Invisible rather than gone, so the Done button keeps its space in the header layout.
            ViewUtils.invisible(header.btnDone)

            txtTitle.text = getString(R.string.mixer_emoji)
            txtTitle.isSelected = true

            rcvType.adapter = typeAdapter
            // With no item animator, swapping lists does not play change animations.
            rcvType.itemAnimator = null
            typeAdapter.submitList(typeMixer)

            rcvDetail.adapter = detailAdapter
            rcvDetail.itemAnimator = null
            // The face category is shown first, matching the first typeMixer entry.
            detailAdapter.submitList(faces)

        }
    }

    override fun initAction() {
        super.initAction()
        with(binding) {
            val btnBack = header.btnBack
            btnBack.setOnSingleClick {
                handleBack()
            }

            val btnReload = header.languageFlag
            btnReload.setOnSingleClick {
                handleReloadEvent()
            }
        }
    }

    /**
     * Clears only the first slot. Reload is visible only after exactly one pick, so the second
     * slot is still empty at that point.
     */
    private fun handleReloadEvent() {
        with(binding) {
            Glide.with(this@FemMixerActivity).load("").into(v1)
            api.setLength(0)
            sumClick = 0
            ViewUtils.visible(tv1)
            ViewUtils.gone(header.languageFlag)

        }
    }

    private fun handleBack() {
        if (fromInteract) {
            goTo(this, FemMainActivity::class.java)
        }
        finish()
    }

    /**
     * Back presses go through handleBack without calling super, so the extra-driven return to
     * FemMainActivity applies to system back too.
     */
    @SuppressLint("MissingSuperCall", "GestureBackNavigation")
    override fun onBackPressed() {
        handleBack()
    }

    fun hasPackageSelect(): Boolean {
        return packageNameList.isNotEmpty()
    }

    /**
     * Returns both slots, their hints, the reload button, sumClick and api to the starting state.
     * Every dialog outcome calls it so the next pick starts a fresh URL.
     */
    private fun reset() {
        Glide.with(this@FemMixerActivity).load("").into(binding.v1)
        Glide.with(this@FemMixerActivity).load("").into(binding.v2)
        ViewUtils.visible(binding.tv1)
        ViewUtils.visible(binding.tv2)
        ViewUtils.gone(binding.header.languageFlag)
        sumClick = 0
        api.setLength(0)
    }

    /**
     * Emoji images are read from the bundled "Emoji/<emojiUnicode>.png" assets; Glide decodes GIF
     * and PNG data alike. The type icons in initData use the same path.
     */
    private fun setImageMixer(view: ImageView, url: String) {
        Glide.with(this@FemMixerActivity)
            .load(Uri.parse("file:///android_asset/Emoji/$url.png"))
            .into(view)
    }

    /**
     * Called from initView and again from onRestart, so a banner is requested each time the
     * activity returns from the stopped state.
     */
    private fun loadAds() {
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.banner_collapsible_all), binding.adContainer)
    }

    /**
     * Entries whose type matches none of the seven names are dropped. Each category needs at least
     * one entry, because its first element supplies the type icon and indexing an empty list
     * throws.
     */
    private fun initData() {
        val jsonFileString = readAssetsFile(assets, "supported_emojis.json")
        val listData: ArrayList<MixerModel> =
            Gson().fromJson(
                jsonFileString,
                object : TypeToken<ArrayList<MixerModel>>() {}.type
            )

        listData.forEach {
            when (it.type) {
                "face" -> faces.add(it)
                "plant" -> plants.add(it)
                "food" -> foods.add(it)
                "animal" -> animals.add(it)
                "heart" -> hearts.add(it)
                "planets" -> planets.add(it)
                "other" -> others.add(it)
            }
        }

        typeMixer.add(
            TypeMixerModel(
                faces[0].type,
                "file:///android_asset/Emoji/${faces[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                plants[0].type,
                "file:///android_asset/Emoji/${plants[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                foods[0].type,
                "file:///android_asset/Emoji/${foods[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                animals[0].type,
                "file:///android_asset/Emoji/${animals[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                hearts[0].type,
                "file:///android_asset/Emoji/${hearts[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                planets[0].type,
                "file:///android_asset/Emoji/${planets[0].emojiUnicode}.png"
            )
        )
        typeMixer.add(
            TypeMixerModel(
                others[0].type,
                "file:///android_asset/Emoji/${others[0].emojiUnicode}.png"
            )
        )


    }

    /**
     * Reads the whole asset as UTF-8 through an 8 KiB buffer, and use closes the reader and the
     * stream beneath it even if reading throws. A missing asset makes open throw.
     */
    private fun readAssetsFile(mng: AssetManager, path: String): String {
        val input = mng.open(path)
        return BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8 * 1024).use {
            it.readText()
        }
    }


    override fun onRestart() {
        super.onRestart()
        loadAds()
    }

    /**
     * Resets the mixer first, then caches the emoji image. If createCacheUri returns null, nothing
     * is stored, no message appears and the screen stays. Otherwise the entity uses the fixed
     * packageName string below, Constant.emojis is left holding only this emoji, and the success
     * screen opens with "from_add_to_my_icon".
     */
    private fun handleAddIconEvent(emojiModel: EmojiModel) {
        reset()
        val uri = createCacheUri(this, emojiModel)
        if (uri != null) {
            viewModel.insertIcon(
                DataLocalEntity(
                    id = null,
                    emojiName = emojiModel.name,
                    url = uri.toString(),
                    packageName = "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"
                )
            )
            Constant.emojis.clear()
            Constant.emojis.add(emojiModel)
            goTo(this@FemMixerActivity, FemSuccessActivity::class.java, "from_add_to_my_icon")

        }
    }

    /**
     * Public and not called within this class. Applies the saved locale before building the
     * preview, which receives api as it stands. Close, cancel and download all reset the mixer,
     * while the two add actions lead to handleAddIconEvent and showPackageDialog.
     */
    fun showResultDialog() {
        setLanguage()

        val emoji = api.toString()
        val image = EmojiPreviewDialog(
            this@FemMixerActivity,
            null,
            emoji
        )
        image.show()
        image.onClose = { reset() }
        image.onCancel = { reset() }
        image.onDownload = { reset() }
        image.onAddIcon = { emojiModel -> handleAddIconEvent(emojiModel) }
        image.onAdd = { emojiModel -> showPackageDialog(emojiModel) }
    }

    /**
     * Builds a full-width package picker that cannot be dismissed by touching outside or by back.
     * Add starts disabled until a package is ticked.
     */
    private fun showPackageDialog(emoji: EmojiModel) {
        setLanguage()

        val dialog = Dialog(this@FemMixerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogAddToPackageBinding.inflate(layoutInflater)
        val view = binding.root

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Without a window the dialog cannot be laid out, so the method returns without showing
        // it.
        val window = dialog.window ?: return

        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Hides the navigation bar while the dialog is open; the dismiss listener sets the flags
        // again with a light status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.tvTitle.isSelected = true
        binding.tvSubTitle.isSelected = true
        binding.tvAdd.isSelected = true

        binding.btnAdd.isEnabled = false
        val packageAdapter = FemAddPackageAdapter()

        binding.rcvPackage.adapter = packageAdapter
        // Toggles the first packageList element equal to the clicked model and mirrors the change
        // in packageNameList. For example, ticking A then B gives [A, B]; unticking A leaves [B],
        // and Add stays enabled.
        packageAdapter.setOnItemClickListener { model: PackageModel ->
            val foundItem = packageList.find { it == model }
            foundItem?.let {
                if (it.isSelected) {
                    it.isSelected = false
                    if (packageNameList.contains(it)) {
                        packageNameList.remove(it)
                    }
                } else {
                    it.isSelected = true
                    packageNameList.add(it)

                }
                binding.btnAdd.isEnabled = hasPackageSelect()
                // The flags change on the same objects, so a full refresh redraws every row.
                binding.rcvPackage.adapter?.notifyDataSetChanged()

            }

        }

        // LoadingState shows the spinner and empties packageList, so SuccessState's items are not
        // added to stale ones. ErrorState leaves the spinner as it is.
        viewModel.packageName.observe(this@FemMixerActivity) {
            when (it) {
                is LoadingState -> {
                    ViewUtils.visible(binding.vLoading)
                    packageList.clear()
                }
                is ErrorState -> {}
                is SuccessState -> {
                    @Suppress("UNCHECKED_CAST")
                    packageList.addAll(it.items as List<PackageModel>)
                    packageAdapter.submitList(packageList)
                    packageAdapter.notifyDataSetChanged()
                    ViewUtils.gone(binding.vLoading)

                }
            }
        }
        with(binding) {
            btnClose.setOnSingleClick {
                reset()
                dialog.dismiss()
            }
            // Clears every isSelected flag and the selection before switching to the name dialog,
            // so the picker reopens with nothing ticked.
            btnNewPackage.setOnSingleClick {
                dialog.dismiss()
                setState()
                packageNameList.clear()
                showNewPackageDialog(emoji)
            }
            btnAdd.setOnSingleClick {
                val loading = LoadingDialog(this@FemMixerActivity)
                // The cached image URI is made once and serves both the insert and each chosen
                // package's new url. If it cannot be made, a message is shown and nothing is
                // inserted.
                val data = createCacheUri(this@FemMixerActivity, emoji)?.toString() ?: run {
                    notify(getString(R.string.failed_to_create_package_title))
                    return@setOnSingleClick
                }
                // insert returns a LiveData; its states drive the loading dialog and the outcome
                // below.
                viewModel.insert(
                    emoji.name,
                    data,
                    packageNameList
                ).observe(this@FemMixerActivity) {
                    when (it) {
                        is LoadingState -> {
                            loading.show()
                        }
                        is SuccessState -> {
                            loading.dismiss()
                            dialog.dismiss()
                            // Each chosen package's local copy gets the new image as its url and
                            // is unticked, which relies on indexOf finding it in packageList.
                            packageNameList.forEach { selectPackage ->
                                val positionPackage = packageList.indexOf(selectPackage)
                                packageList[positionPackage].url = data
                                packageList[positionPackage].isSelected = false
                            }

                            packageNameList.clear()
                            Constant.emojis.clear()
                            Constant.emojis.add(emoji)
                            reset()
                            // Navigation to the success screen waits for the interstitial's
                            // callback.
                            AdManager.getInstance().showInterstitial(this@FemMixerActivity) {
                                goTo(this@FemMixerActivity, FemSuccessActivity::class.java)
                            }

                        }
                        is ErrorState -> {
                            loading.dismiss()
                            // Unticks the chosen packages, resubmits the list, disables and greys
                            // out Add, and appends the error to the failure message.
                            packageNameList.forEach { selectPackage ->
                                val positionPackage = packageList.indexOf(selectPackage)
                                packageList[positionPackage].isSelected = false
                            }
                            packageAdapter.submitList(packageList)
                            packageAdapter.notifyDataSetChanged()
                            packageNameList.clear()

                            btnAdd.isEnabled = false
                            btnAdd.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(this@FemMixerActivity, R.color.gray))

                            notify(getString(R.string.failed_to_create_package_title) + "${it.error}.")
                        }
                    }
                }
            }
        }

        // However this dialog closes, the selection is emptied and the dialog window's system UI
        // flags are set again with the light status bar flag added.
        dialog.setOnDismissListener {

            packageNameList.clear()
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        dialog.show()

    }

    /**
     * Sets every package's isSelected to s; the default false unticks them all.
     */
    private fun setState(s: Boolean = false) {
        packageList.forEach {
            it.isSelected = s
        }
    }

    /**
     * Prompts for a new package name. iconView closes the prompt and resets the mixer, titleText
     * goes back to the package picker, and subtitleText confirms the name.
     */
    private fun showNewPackageDialog(emoji: EmojiModel) {
        setLanguage()

        val dialog = Dialog(this@FemMixerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = TextImageEditBaseBinding.inflate(layoutInflater)
        val view = binding.root
        val btnClose = binding.iconView

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window ?: return

        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        btnClose.isSelected = true
        binding.subtitleText.isSelected = true
        btnClose.setOnSingleClick {
            reset()
            dialog.dismiss()
        }
        binding.titleText.setOnSingleClick {
            dialog.dismiss()
            showPackageDialog(emoji)
        }
        binding.subtitleText.setOnSingleClick {
            // The input is trimmed before any check, and blank input shows the package_empty
            // message.
            val value = binding.inputEdit.text.toString().trim()
            if (!TextUtils.isEmpty(value)) {
                var haveData = false
                // The name match is exact and case-sensitive. With "Cats" present, " Cats " trims
                // to a duplicate, while "cats" is accepted.
                loop@ for (item in packageList) {
                    if (item.name == value) {
                        haveData = true
                        break@loop
                    }
                }
                if (!haveData) {
                    // The new package goes to the front of packageList with a null second
                    // argument. It is stored through the view model before the picker reopens.
                    packageList.add(0, PackageModel(value, null))
                    viewModel.insert(value)
                    showPackageDialog(emoji)
                    dialog.dismiss()
                } else {
                    notify(getString(R.string.package_already_exits))
                }
            } else {
                notify(getString(R.string.package_empty))
            }
        }

        dialog.setOnDismissListener {

            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        dialog.show()

    }

    /**
     * On each resume, passes FemMainActivity to AppOpenManager and sets immersive flags with a
     * light status bar on the activity window.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(FemMainActivity::class.java)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onObserver() {
        super.onObserver()
        // Observes a new ConnectivityLiveData; every false value opens FemNoInternetActivity.
        ConnectivityLiveData(this).observe(this, { isInternetAvailable ->
            if (!isInternetAvailable) {
                goTo(this@FemMixerActivity, FemNoInternetActivity::class.java)
            }
        })
    }


    /**
     * Reads the saved code, defaulting to "en". "ur2" is resolved as "ur" while the stored code is
     * still passed to LocaleResolver. An empty code skips the update; otherwise resources get a
     * fresh Configuration in which only the locale is set.
     */
    override fun setLanguage() {
        super.setLanguage()

        val languageCode = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        var language = languageCode
        if (language == "ur2") {
            language = "ur"
        }
        // initialize locale
        if (!language.equals("", ignoreCase = true)) {
            val locale = LocaleResolver.resolveLocale(language, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageCode)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
