/*
 * Shows the remote stickers fetched for the key in the launching intent, and lets the user
 * download them, share them, send them to Telegram or WhatsApp, or add one sticker to locally
 * stored packages. When the detail data arrives, it goes to the adapter, is copied into
 * originalList and is handed to preloadBitmap. preloadBitmap renders each sticker on an IO
 * coroutine into a 512x512 cached image and gathers the URIs in _uriList, which the share,
 * Telegram and WhatsApp exports read. Tapping a sticker opens a detail sheet whose package path
 * stores the sticker in dataRemoteModel, then opens a package sheet that tracks ticked rows in
 * packageNameList alongside packageList. Most handlers call setLanguage first, and every sheet
 * restores the immersive system UI flags when dismissed.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.suggest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.onState
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemSuggestDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ads.AdManager
import app.databinding.ActivitySuggestBinding
import app.databinding.DialogAddToPackageBinding
import app.databinding.StickerDetailDialogBinding
import app.databinding.BsNewPackageBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.ConfirmDialog
import app.dialog2.LoadingDialog
import viewext.hide
import viewext.hideKeyboard
import viewext.show
import app.share.EmojiBitmapTarget
import app.share.ErrorState
import app.share.LoadingState
import app.share.PreferencesStore
import app.share.SuccessState
import app.share.addStickersToWhatsapp
import app.share.downloadRemoteImages
import app.share.saveBitmapToCache
import app.core.utils.LocaleResolver
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FemSuggestActivity :
    Hilt_FemSuggestActivity<ActivitySuggestBinding>() {
    override val layoutID = R.layout.activity_suggest
    override val TAG = "Tag: SuggestActivity ===>"
    @Inject
    lateinit var sharedPref: PreferencesStore
    lateinit var femLoadingDialog: LoadingDialog
    /**
     * Rows shown in the package sheet; replaced wholesale on each SuccessState from
     * viewModel.packageName, and a newly created package is also put at index 0 right away.
     */
    private val packageList = ArrayList<PackageModel>()
    /**
     * Assigned in initView, so every package sheet, which inserts through it, must open after
     * initView has run.
     */
    private lateinit var viewModel: DataLocalViewModel
    private val remoteViewModel by viewModels<RemoteViewModel>()
    /**
     * The sticker chosen for adding to packages; set only by the detail sheet's add-to-package
     * button just before showPackageBottomSheet, whose Add button reads it.
     */
    lateinit var dataRemoteModel: DataRemoteModel
    /**
     * Packages ticked in the open package sheet. Each entry is looked up in packageList with
     * indexOf, and the list is emptied on insert success, on insert error and on sheet dismiss.
     */
    val packageNameList = ArrayList<PackageModel>()
    // Filled by preloadBitmap on an IO thread while the main thread reads it, so access is synchronized.
    val _uriList: MutableList<Uri> = Collections.synchronizedList(mutableListOf())
    /** How many stickers preloadBitmap has tried, cached or not. */
    @Volatile var preloadedCount = 0
    /**
     * Last fetched detail list, kept for the download-all button; it stays empty if the fetch
     * failed or has not finished.
     */
    val originalList = ArrayList<DataRemoteModel>()
    /**
     * Created on first use in initView; a tap on a sticker row calls handleItemEvent with that
     * row's model.
     */
    val stickerAdapter: FemSuggestDetailAdapter by lazy {
        FemSuggestDetailAdapter(::handleItemEvent)
    }

    /**
     * Blocks the calling thread on target.get(), so it must run off the main thread, as
     * preloadBitmap does on Dispatchers.IO. A failed load throws, and the caller catches it.
     */
    fun getBitmap(url: String): Bitmap {
        val target = Glide.with(this).asDrawable().load(url).submit()
        // A copy is returned, so the target can be cleared and its resources go back to Glide.
        return target.get().toBitmap().copy(Bitmap.Config.ARGB_8888, false).also { Glide.with(this).clear(target) }
    }

    /**
     * Joins the host string returned by Constant.host with the relative link. Callers choose this
     * or getUrlBackup by Constant.stateCallApi.
     */
    fun getUrl(link: String): String {
        return Constant.host("http://api.example") + link
    }

    fun getUrlBackup(link: String): String {
        return Constant.hostBackup("https://api-backup.example") + link
    }

    /**
     * The toolbar's languageFlag view acts as the share button; setupToolbar gives it the share
     * icon.
     */
    override fun initAction() {
        super.initAction()
        with(binding) {
            btnDownload.setOnSingleClick {
                handleDownloadEvent()
            }

            toolbar.languageFlag.setOnSingleClick {
                handleShareEvent()
            }

            toolbar.btnBack.setOnSingleClick {
                // finish runs only inside the callback handed to showInterstitial, so the activity
                // closes once the ad manager calls back.
                AdManager.getInstance().showInterstitial(this@FemSuggestActivity) {
                    finish()
                }
            }

            btnTelegram.setOnSingleClick {
                handleTelegram()
            }

            // Unlike the other buttons, which use setOnSingleClick's default, this one passes an
            // interval of 2500L.
            btnWhatsapp.setOnSingleClick(2500L) {
                handleWhatsapp()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the inline banner when the activity comes back from the stopped state, on top of
        // the load in initView.
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        // The same flags are set again in each sheet's dismiss listener, because showing a dialog
        // can bring the bars back.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun initView() {
        super.initView()
        loadAds()
        femLoadingDialog = LoadingDialog(this)
        viewModel = ViewModelProvider(this)[DataLocalViewModel::class.java]
        binding.rvSticker.apply {
            adapter = stickerAdapter
        }
        setupToolbar()
        setupTextSelected()

        // Sets the toolbar title from the intent extra when present; otherwise the layout's title
        // stays.
        intent.getStringExtra("intent_key_detail")?.let {
            binding.toolbar.title.text = it
        }
        // Without this extra nothing is fetched. The list then stays empty, preloadedCount and the
        // adapter size are both 0, and a WhatsApp tap passes the wait check but fails the
        // three-URI check.
        intent.getStringExtra("intent_key")?.let {
            lifecycleScope.launch {
                // The data is submitted to the adapter, then copied into originalList, then
                // preloaded. On error it is only logged, so every list stays empty.
                remoteViewModel.getDataDetail(it).onState(
                    onLoading = {},
                    onSuccess = { data ->
                        stickerAdapter.submitList(data)
                        originalList.apply {
                            clear()
                            addAll(data)
                        }
                        preloadBitmap(data)
                    },
                    onError = {
                        Log.e("Tag: loadDetail ===>", "exception: $it")
                    }
                )
            }
        }
    }

    override fun setLanguage() {
        super.setLanguage()
        // A missing code falls back to "en", and a stored "ur2" is treated as "ur". A stored empty
        // code leaves the configuration unchanged.
        val lang = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val finalLang = if (lang == "ur2") "ur" else lang
        if (!finalLang.equals("", ignoreCase = true)) {
            // Both the mapped code and the stored code are given to LocaleResolver, along with the
            // preference store and key.
            val locale = LocaleResolver.resolveLocale(finalLang, sharedPref, "SHAREDPREF_LANGUAGE_CODE", lang)
            val config = Configuration().apply {
                @Suppress("DEPRECATION")
                this.locale = locale
            }
            // Updating this activity's resources means strings read afterwards, such as those in
            // dialogs built next, use the chosen locale.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    private fun loadAds() {
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.BA_SUGGEST), binding.layoutAds)
    }

    private fun handleShareEvent() {
        setLanguage()
        // Reads the URIs cached so far. If preloading is still running, only the stickers finished
        // by then are shared.
        val imageUris: List<Uri> = _uriList
        val intent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            type = "*/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
        }
        val chooser = Intent.createChooser(intent, "Share Images")
        // The read grant is added to the chooser intent so the receiving app can open the cache
        // URIs.
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(chooser)
    }

    private fun handleTelegram() {
        // On API 33 and above nothing is sent to Telegram. A ConfirmDialog is shown, and its
        // confirm action only resets the system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setLanguage()
            val alertDialog = ConfirmDialog(this)
            alertDialog.show()
            alertDialog.onConfirm = {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } else {
            // On older versions the send is aimed at the Telegram package by name, carrying a copy
            // of every cached URI.
            startActivity(
                Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").setPackage("org.telegram.messenger")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(_uriList))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
    }

    private fun handleWhatsapp() {
        // The cache URIs are filled in one at a time by preloadBitmap, so while fewer stickers than
        // the adapter's list have been tried, preloading is still running and the export is refused.
        if(preloadedCount != stickerAdapter.currentList.size) {
            notify(getString(R.string.please_wait_the_sticker_creation_process_is_currently_in_progress))
            return
        }
        // A sticker counts as tried even when its load or cache save failed. For example, five
        // stickers with three failures give preloadedCount 5, which equals the size of 5, but only
        // two URIs, so the error dialog is shown.
        if (_uriList.size < 3) {
            showErrorDialog()
        } else {
            setLanguage()
            val loadingDialog = LoadingDialog(this)
            loadingDialog.show()
            // Runs in a scope not tied to the activity lifecycle. The loading dialog is passed to
            // addStickersToWhatsapp, and nothing here dismisses it.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                addStickersToWhatsapp(this@FemSuggestActivity, _uriList, loadingDialog)
            }
        }
    }

    /**
     * Builds a bottom sheet for the tapped sticker with a preview and buttons to close, download,
     * add to WhatsApp or add to packages. Each button dismisses the sheet first.
     */
    private fun handleItemEvent(dataRemoteModel: DataRemoteModel) {
        setLanguage()
        val dialogBinding = StickerDetailDialogBinding.inflate(layoutInflater, null, false)
        val btnClose = dialogBinding.ivClose
        val btnDownload = dialogBinding.llDownload
        val btnAddToPackage = dialogBinding.llCreate
        val btnAddToWhatsApp = dialogBinding.llAddWhatApp
        val ivPreviewSticker = dialogBinding.ivPreviewSticker
        val name = dialogBinding.tvName
        val tvNote = dialogBinding.tvNoteDetail
        val description = dialogBinding.tvDescription
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogBinding.root)
        // Selected text views let long text scroll as a marquee, which the layout presumably sets
        // up; the same is done in setupTextSelected and in the other sheets.
        name.isSelected = true
        description.isSelected = true
        tvNote.isSelected = true

        // The host is chosen inline by the same stateCallApi switch as getUrl and getUrlBackup.
        val url = if (Constant.stateCallApi) Constant.host("http://api.example") else Constant.hostBackup("https://api-backup.example")
        Glide.with(this)
            .asBitmap()
            .load(url + dataRemoteModel.link)
            .into(ivPreviewSticker)

        btnClose.setOnSingleClick {
            dialog.dismiss()
        }
        btnDownload.setOnSingleClick {
            dialog.dismiss()
            downloadRemoteImages(this@FemSuggestActivity, arrayListOf(dataRemoteModel))
        }
        btnAddToWhatsApp.setOnSingleClick {
            dialog.dismiss()
            val stickers = arrayListOf(dataRemoteModel)
            val context: Context = this@FemSuggestActivity
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            // The bitmap is loaded asynchronously into an EmojiBitmapTarget, which gets the shared
            // result list, the full sticker list, this activity and the loading dialog. Here the
            // sticker list holds only the tapped sticker, so the loop runs once.
            val loadedBitmaps = ArrayList<EmojiModel>()
            if (stickers.isNotEmpty()) {
                for (sticker in stickers) {
                    val stickerUrl = if (Constant.stateCallApi) Constant.host("http://api.example") else Constant.hostBackup("https://api-backup.example")
                    Glide.with(context)
                        .asBitmap()
                        .load(stickerUrl + sticker.link)
                        .into(EmojiBitmapTarget(loadedBitmaps, sticker, stickers, this@FemSuggestActivity, loadingDialog, 1))
                }
            }
        }

        btnAddToPackage.setOnSingleClick {
            // Stored before the package sheet opens, because the sheet's Add button later builds
            // its URL and insert from this field.
            this@FemSuggestActivity.dataRemoteModel = dataRemoteModel
            dialog.dismiss()
            showPackageBottomSheet()
        }

        dialog.setOnDismissListener {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        dialog.show()
    }

    /**
     * Downloads the whole fetched list, not the cached bitmaps, so it does not wait for
     * preloading.
     */
    private fun handleDownloadEvent() {
        setLanguage()
        downloadRemoteImages(this, originalList)
    }

    fun preloadBitmap(stickerList: List<DataRemoteModel>) {
        // Loads every sticker synchronously off the main thread and caches it as a shareable uri
        lifecycleScope.launch(Dispatchers.IO) {
            // A single coroutine walks the list in order, so _uriList follows list order, minus
            // any failures.
            for (sticker in stickerList) {
                try {
                    val url = if (Constant.stateCallApi) getUrl(sticker.link) else getUrlBackup(sticker.link)
                    // Each sticker has its own try/catch, so one bad link or failed save does not
                    // stop the rest.
                    setupUri(getBitmap(url), sticker.name)
                } catch (e: Exception) {
                    Log.e("Tag: failed upload ======>", "error: ${e.message}", e)
                }
                // Counted outside the try, so failures also count and preloadedCount reaches the
                // list size when the loop ends. Only this coroutine writes it.
                preloadedCount++
            }
        }
    }

    /**
     * True while at least one package is ticked in the open package sheet.
     */
    fun hasPackageSelect() = packageNameList.isNotEmpty()

    private fun setupTextSelected() {
        with(binding) {
            tvTelegram.isSelected = true
            tvWhatsapp.isSelected = true
            tvDownload.isSelected = true
        }
    }

    fun setupUri(bitmap: Bitmap, name: String) {
        // Forces a 512x512 size whatever the source aspect ratio, with filtering off.
        val newBm = Bitmap.createScaledBitmap(bitmap, 512, 512, false)
        // If saving to the cache returns null, no URI is added, but preloadBitmap still counts the
        // sticker.
        saveBitmapToCache(this, newBm, name)?.let { uri ->
            _uriList.add(uri)
        }
    }

    /**
     * Sheet for naming a new package; Cancel and a successful OK both lead back to the package
     * sheet.
     */
    private fun showCreatePackageBottomSheet() {
        setLanguage()
        val bindingCreatePackage =
            BsNewPackageBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(bindingCreatePackage.root)
        bindingCreatePackage.tvTitle.isSelected = true
        bindingCreatePackage.btnCancel.isSelected = true
        bindingCreatePackage.layout.setOnClickListener {
            bindingCreatePackage.layout.hideKeyboard()
        }

        bindingCreatePackage.edt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done only hides the keyboard and consumes the action; creating the package needs
                // the OK button.
                EditorInfo.IME_ACTION_DONE -> {
                    bindingCreatePackage.edt.hideKeyboard()
                    true
                }
                else -> false
            }
        }

        bindingCreatePackage.btnClose.setOnSingleClick {
            dialog.dismiss()
        }

        bindingCreatePackage.btnCancel.setOnSingleClick {
            dialog.dismiss()
            showPackageBottomSheet()
        }

        bindingCreatePackage.btnOK.setOnSingleClick {
            // Trimmed, so a name of only spaces counts as empty and is rejected.
            val packageName = bindingCreatePackage.edt.text.toString().trim()
            if (packageName.isNotEmpty()) {
                // Exact, case-sensitive match against the packages last loaded into packageList.
                if (packageList.any { it.name == packageName }) {
                    notify(getString(R.string.the_package_already_exists))
                } else {
                    // Added locally at the top and inserted through the view model. The new
                    // package sheet opens before this sheet closes, and its observer replaces
                    // packageList when the package list is emitted.
                    packageList.add(0, PackageModel(packageName, null))
                    viewModel.insert(packageName)
                    showPackageBottomSheet()
                    dialog.dismiss()
                }
            } else notify(getString(R.string.please_enter_a_name_for_your_new_package))
        }

        dialog.setOnDismissListener {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        dialog.show()
    }

    /**
     * Lists stored packages with tick toggles, and inserts dataRemoteModel into every ticked
     * package when Add is tapped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showPackageBottomSheet() {
        setLanguage()
        val bindingAddPackage = DialogAddToPackageBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(bindingAddPackage.root)
        bindingAddPackage.tvTitle.isSelected = true
        bindingAddPackage.tvSubTitle.isSelected = true
        bindingAddPackage.tvAdd.isSelected = true
        // Add starts disabled and is enabled only while packageNameList is not empty.
        bindingAddPackage.btnAdd.isEnabled = false
        val femAddPackageAdapter = FemAddPackageAdapter()
        bindingAddPackage.rcvPackage.adapter = femAddPackageAdapter

        femAddPackageAdapter.setOnItemClickListener { files ->
            // A tap toggles the package's tick.
            files.isSelected = !files.isSelected
            val position = packageList.indexOf(files)
            val isSelected = files.isSelected
            if (isSelected) {
                packageList[position].isSelected = files.isSelected
                packageNameList.add(files)
            } else {
                packageList[position].isSelected = files.isSelected
                packageNameList.remove(files)
            }
            // The button's state and tint follow the ticked count. For example, ticking two
            // packages and unticking one leaves one, so Add stays enabled.
            bindingAddPackage.btnAdd.isEnabled = packageNameList.isNotEmpty()
            val color = if (bindingAddPackage.btnAdd.isEnabled)
                getColor(R.color.theme_color)
            else
                getColor(R.color.color_background_alpha)
            bindingAddPackage.btnAdd.backgroundTintList =
                ColorStateList.valueOf(color)
        }

        // Observed for the sheet's life: the observer goes when the sheet is dismissed.
        viewModel.packageName.observe(dialog) { state ->
            when (state) {
                is LoadingState -> {
                    bindingAddPackage.vLoading.show()
                }
                is SuccessState -> {
                    // The list is replaced, not merged, so a locally inserted package stays only
                    // if the stored list includes it.
                    packageList.clear()
                    @Suppress("UNCHECKED_CAST")
                    packageList.addAll(state.items as List<PackageModel>)
                    femAddPackageAdapter.submitList(packageList)
                    bindingAddPackage.vLoading.hide()
                }
                is ErrorState -> {}
            }
        }

        bindingAddPackage.btnClose.setOnSingleClick {
            dialog.dismiss()
        }

        bindingAddPackage.btnNewPackage.setOnSingleClick {
            dialog.dismiss()
            showCreatePackageBottomSheet()
        }

        bindingAddPackage.btnAdd.setOnSingleClick {
            // A new dialog is made on each tap; it is dismissed on SuccessState or ErrorState.
            val femLoadingDialog = LoadingDialog(this)
            val url = if (Constant.stateCallApi) getUrl(dataRemoteModel.link) else getUrlBackup(dataRemoteModel.link)
            // The LiveData returned by insert is observed for the sheet's lifetime, so a state
            // arriving after dismissal is not handled here.
            viewModel.insert(dataRemoteModel.name, url, packageNameList).observe(dialog) { state ->
                when (state) {
                    is LoadingState -> {
                        femLoadingDialog.show()
                    }
                    is SuccessState -> {
                        femLoadingDialog.dismiss()
                        dialog.dismiss()
                        // Each ticked package is given this sticker's URL and unticked.
                        // packageNameList is then emptied, so the dismiss listener has nothing
                        // left to reset.
                        for (i in packageNameList.indices) {
                            val position = packageList.indexOf(packageNameList[i])
                            packageList[position].url = if (Constant.stateCallApi) getUrl(dataRemoteModel.link) else getUrlBackup(dataRemoteModel.link)
                            packageList[position].isSelected = false
                        }
                        packageNameList.clear()
                        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                            // The message is shown on the main thread after a hop through an IO
                            // scope.
                            withContext(Dispatchers.Main) {
                                notify(getString(R.string.add_to_package_successfully))
                            }
                        }
                    }
                    is ErrorState -> {
                        femLoadingDialog.dismiss()
                        // After a failure the ticks are cleared, the list is resubmitted and Add
                        // is disabled again. The message ends with the error from the state.
                        for (i in packageNameList.indices) {
                            val position = packageList.indexOf(packageNameList[i])
                            packageList[position].isSelected = false
                        }
                        femAddPackageAdapter.apply {
                            submitList(packageList)
                            notifyDataSetChanged()
                        }
                        packageNameList.clear()
                        bindingAddPackage.btnAdd.isEnabled = false
                        bindingAddPackage.btnAdd.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this@FemSuggestActivity, R.color.color_background_alpha))
                        notify(getString(R.string.service_failed_cannot_add_sticker_to_package) + state.error + ".")
                    }
                }
            }
        }
        dialog.setOnDismissListener {
            // Closing the sheet any way unticks whatever is still ticked, so a later sheet starts
            // with no selection.
            for (i in packageNameList.indices) {
                val position = packageList.indexOf(packageNameList[i])
                packageList[position].isSelected = false
            }
            packageNameList.clear()
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        dialog.show()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title.isSelected = true
            // The toolbar shows Back and a share button, which is languageFlag with the share icon
            // and no padding; its click is wired in initAction.
            btnDone.hide()
            btnBack.show()
            languageFlag.show()
            languageFlag.setImageResource(R.drawable.ic_sharedd)
            languageFlag.setPadding(0, 0, 0, 0)
        }
    }
}
