/*
 * Builds a composite emoji: the user places accessory images, text and drawings on binding.ev,
 * then exports a snapshot of it to a local package or to the icon store. initView fills
 * typeAdapter with accessory categories. Tapping a category loads its items into
 * typeDetailAdapter, and tapping an item hands the Glide bitmap to StickerBitmapTarget. Text comes
 * from a dialog that saves an EditText bitmap to a file and wraps it in a TextEmoji. Drawings
 * arrive as a DrawEvent through EventBus, so registration in initView and unregistration in
 * onDestroy must stay paired. Done snapshots binding.ev into a preview dialog, whose callbacks
 * lead either to package selection (shared state in packages and packageNames) or to direct icon
 * insertion; both success paths show an interstitial and then finish.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.create

import app.ads.AdManager
import app.ads.AppOpenManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemLayerAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemTextColorAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemTextFontAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemTypeAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemTypeDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity
import app.share.ConnectivityLiveData
import app.share.ErrorState
import app.share.LoadingState
import app.share.PreferencesStore
import app.share.SuccessState
import app.share.createCacheUri
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EmojiMixerBaseBinding
import app.databinding.TextImageEditBaseBinding
import app.databinding.DialogAddToPackageBinding
import app.databinding.AddTextEmojiLayoutBinding
import app.databinding.LayoutBottomSheetBinding
import app.dialog2.LoadingDialog
import app.dialog2.EmojiPreviewDialog
import events.DrawEvent
import viewext.ViewUtils
import app.fonts.toTypeface
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.utils.LocaleResolver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import provider.DataProvider
import app.dialog.FemBottomSheetDialog
import app.sticker.ui.SwipeCallback
import stickers.BitmapEmoji
import stickers.DrawableEmoji
import stickers.Emoji
import stickers.TextEmoji
import storage.FileUtils
import app.cache.FileCache

/**
 * Hilt injects sharedPref into this activity. The base class is parameterised with
 * EmojiMixerBaseBinding, so binding exposes the views of R.layout.activity_create used throughout.
 */
@AndroidEntryPoint
class FemCreateActivity : Hilt_FemCreateActivity<EmojiMixerBaseBinding>() {
    override val layoutID: Int = R.layout.activity_create
    override val TAG: String = "Tag: CreateActivity ===>"

    /**
     * Filled by Hilt field injection. setLanguage reads the saved language code from it, so
     * setLanguage must not run before injection has happened.
     */
    @Inject
    lateinit var sharedPref: PreferencesStore

    /**
     * Assigned in initView. handleAddIconEvent, showNewPackageDialog and showPackageDialog all use
     * it, so none of them may run before initView.
     */
    private lateinit var viewModel: DataLocalViewModel

    /**
     * The category callback maps the tapped category name to one of the lists held in Constant. It
     * fills that list from DataProvider.getAccessories only while the list is empty, then submits
     * it to the detail adapter. A category is therefore read at most once as long as its list
     * stays non-empty. A name without a branch leaves the detail list unchanged but still updates
     * tabIndex.
     */
    private val typeAdapter: FemTypeAdapter by lazy {
        FemTypeAdapter { accessoryModel, tabIndex ->
            when (accessoryModel.name) {
                "eyebrows" -> {
                    // If DataProvider returns nothing for a category, the list stays empty and the
                    // read is repeated on every tap of that category. The same holds for every
                    // branch below.
                    if (Constant.eyebrows.isEmpty()) {
                        Constant.eyebrows.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.eyebrows)
                }
                "hat" -> {
                    if (Constant.hats.isEmpty()) {
                        Constant.hats.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.hats)
                }
                "eyes" -> {
                    if (Constant.eyes.isEmpty()) {
                        Constant.eyes.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.eyes)
                }
                "face" -> {
                    if (Constant.faces.isEmpty()) {
                        Constant.faces.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.faces)
                }
                "hair" -> {
                    if (Constant.hairs.isEmpty()) {
                        Constant.hairs.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.hairs)
                }
                "mask" -> {
                    if (Constant.masks.isEmpty()) {
                        Constant.masks.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.masks)
                }
                "misc" -> {
                    if (Constant.miscs.isEmpty()) {
                        Constant.miscs.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.miscs)
                }
                "nose" -> {
                    if (Constant.noses.isEmpty()) {
                        Constant.noses.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.noses)
                }
                "beard" -> {
                    if (Constant.beards.isEmpty()) {
                        Constant.beards.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.beards)
                }
                "hands" -> {
                    if (Constant.hands.isEmpty()) {
                        Constant.hands.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.hands)
                }
                "happy_mouth" -> {
                    if (Constant.happyMouths.isEmpty()) {
                        Constant.happyMouths.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.happyMouths)
                }
                "glasses" -> {
                    if (Constant.glasses.isEmpty()) {
                        Constant.glasses.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.glasses)
                }
                "big_eyes" -> {
                    if (Constant.bigEyes.isEmpty()) {
                        Constant.bigEyes.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.bigEyes)
                }
                "sad_mouth" -> {
                    if (Constant.sadMouths.isEmpty()) {
                        Constant.sadMouths.addAll(DataProvider.getAccessories(this, accessoryModel.name))
                    }
                    typeDetailAdapter.submitList(Constant.sadMouths)
                }
                else -> {}
            }
            // Qualified with this@FemCreateActivity because the lambda parameter of the same name
            // would otherwise shadow the field.
            this@FemCreateActivity.tabIndex = tabIndex
        }
    }

    /**
     * Tapping an accessory item loads its path as a Uri into a Bitmap. The result goes to
     * StickerBitmapTarget together with the model and the item index. Glide loads asynchronously,
     * so the result arrives some time after the tap rather than inside this callback.
     */
    private val typeDetailAdapter: FemTypeDetailAdapter by lazy {
        FemTypeDetailAdapter { accessoryModel, index ->
            Glide.with(this@FemCreateActivity)
                .asBitmap()
                .load(Uri.parse(accessoryModel.path))
                .into(StickerBitmapTarget(this@FemCreateActivity, accessoryModel, index))
        }
    }

    /**
     * Working copy of the package list for the package dialogs. A LoadingState from
     * viewModel.packageName clears it and a SuccessState appends to it. showNewPackageDialog
     * inserts a new name at index 0 and checks it for duplicates.
     */
    private val packages = ArrayList<PackageModel>()

    /**
     * Index of the category last tapped in typeAdapter. It is written only by that callback.
     */
    var tabIndex = 0
    /**
     * Set in initView when the intent carries "intent_key". handleBack then opens FemMainActivity
     * before finishing.
     */
    private var fromInteract = false
    /**
     * Packages currently chosen in the package dialog. The Done handler of showPackageDialog looks
     * each entry up in packages by indexOf, so every entry must also be present there. It is
     * cleared on dismiss, on opening the new-package dialog and on both success and error.
     */
    val packageNames: ArrayList<PackageModel> = ArrayList()
    //============ lấy về bitmap của editText của mỗi lần add text

    private fun getBitmapFromEditText(editText: EditText): Bitmap {
        val background = editText.background
        val bitmap = Bitmap.createBitmap(
            editText.width, editText.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // With no background the bitmap stays fully transparent, since a new ARGB_8888 bitmap
        // starts with all pixels at zero.
        if (background != null) {
            background.setBounds(0, 0, canvas.width, canvas.height)
            background.draw(canvas)
        }
        return bitmap
    }

    /**
     * @param text Sticker Text
     * @param color Sticker Text Color
     * @param font Sticker Text Font resource
     * @param alignment Sticker Alignment: "TEXT_LEFT", "TEXT_CENTER" or "TEXT_RIGHT"
     * @param bitmapPath Bitmap Sticker Path
     */
    private fun addTextSticker(
        text: String,
        color: Int,
        font: Int,
        alignment: String,
        bitmapPath: String
    ) {
        // add BitmapSticker
        val drawable = Drawable.createFromPath(bitmapPath)
        // Drawable.createFromPath yields null when the file cannot be decoded, and that value is
        // passed to TextEmoji unchanged.
        val textSticker = TextEmoji(this, drawable, bitmapPath)
        textSticker.text = text
        textSticker.color = color
        // create Text Paint
        val textPaint = textSticker.textPaint
        textPaint.color = color

        // Get Layout Alignment
        val layoutInclude = getLayoutAlignText(alignment)
        // handleText always passes "TEXT_CENTER", so text stickers created here are centred.
        textSticker.alignment = layoutInclude

        // Get Font
        val typeface = font.toTypeface(this)
        textSticker.typeface = typeface
        textPaint.typeface = typeface
        // Called last, so it sees the text, alignment and typeface assigned above.
        textSticker.resizeText()

        // Add Sticker to StickerView
        binding.ev.addEmoji(textSticker)
    }

    /**
     * Maps the alignment string to a Layout.Alignment. For example, "TEXT_RIGHT" becomes
     * ALIGN_OPPOSITE, which is right-aligned only for left-to-right text. Any unknown string falls
     * back to ALIGN_CENTER.
     */
    private fun getLayoutAlignText(alignment: String): Layout.Alignment {
        return when (alignment) {
            "TEXT_LEFT" -> Layout.Alignment.ALIGN_NORMAL
            "TEXT_CENTER" -> Layout.Alignment.ALIGN_CENTER
            "TEXT_RIGHT" -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
    }


    /**
     * Loads the inline banner into frAds. It runs from initView and again from onRestart, so the
     * banner is requested anew each time the user comes back to this screen.
     */
    private fun loadAds() {
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.banner1), binding.frAds)
    }

    override fun onRestart() {
        super.onRestart()
        loadAds()
    }

    /**
     * Order matters here. viewModel must exist before any dialog can use it. The EventBus
     * registration pairs with onDestroy. closeFeature disables the header and the flip and undo
     * buttons while the canvas is empty. binding.ev gets its operation listener last, after the
     * adapters are attached.
     */
    override fun initView() {
        super.initView()
        loadAds()
        viewModel = ViewModelProvider(this)[DataLocalViewModel::class.java]
        // Fourteen categories. Each name must match a branch in typeAdapter's callback, or tapping
        // it loads no items. The image paths point into the app assets.
        val accessories = ArrayList<AccessoryModel>()
        accessories.add(AccessoryModel("face", getString(R.string.face), "file:///android_asset/Accessory/face/face1.png"))
        accessories.add(AccessoryModel("eyes", getString(R.string.eyes), "file:///android_asset/Accessory/eyes/eyes1.png"))
        accessories.add(AccessoryModel("big_eyes", getString(R.string.big_eyes), "file:///android_asset/Accessory/big_eyes/big_eyes1.png"))
        accessories.add(AccessoryModel("happy_mouth", getString(R.string.happy_mouth), "file:///android_asset/Accessory/happy_mouth/happy_mouth1.png"))
        accessories.add(AccessoryModel("sad_mouth", getString(R.string.sad_mouth), "file:///android_asset/Accessory/sad_mouth/sad_mouth1.png"))
        accessories.add(AccessoryModel("eyebrows", getString(R.string.eyebrows), "file:///android_asset/Accessory/eyebrows/eyebrows1.png"))
        accessories.add(AccessoryModel("beard", getString(R.string.beard), "file:///android_asset/Accessory/beard/beard1.png"))
        accessories.add(AccessoryModel("nose", getString(R.string.nose), "file:///android_asset/Accessory/nose/nose1.png"))
        accessories.add(AccessoryModel("glasses", getString(R.string.glasses), "file:///android_asset/Accessory/glasses/glasses1.png"))
        accessories.add(AccessoryModel("hair", getString(R.string.hair), "file:///android_asset/Accessory/hair/hair1.png"))
        accessories.add(AccessoryModel("hands", getString(R.string.hands), "file:///android_asset/Accessory/hands/hands1.png"))
        accessories.add(AccessoryModel("hat", getString(R.string.hat), "file:///android_asset/Accessory/hat/hat1.png"))
        accessories.add(AccessoryModel("mask", getString(R.string.mask), "file:///android_asset/Accessory/mask/mask1.png"))
        accessories.add(AccessoryModel("misc", getString(R.string.misc), "file:///android_asset/Accessory/misc/misc1.png"))
        typeAdapter.submitList(accessories)
        // The initial detail list is read straight from DataProvider and is not stored in
        // Constant.faces. The first tap on the face category therefore reads the faces again.
        typeDetailAdapter.submitList(DataProvider.getAccessories(this, "face"))

        // Only whether the extra exists matters; its value is ignored.
        if (intent.getStringExtra("intent_key") != null) {
            fromInteract = true
        }

        // EventBus requires at least one @Subscribe method on the registered object; onDrawEvent
        // provides it. onDestroy removes the registration.
        EventBus.getDefault().register(this)

        binding.apply {
            (llHeader.title as TextView).apply {
                text = getString(R.string.create)
                isSelected = true
            }
            ViewUtils.show(llHeader.btnBack)
            // The header's languageFlag ImageView acts as the Done button here. initAction wires
            // it to handleDone, and closeFeature and openFeature switch it between the disabled
            // and enabled layer icons.
            val imgLayout = llHeader.languageFlag as ImageView
            ViewUtils.show(imgLayout)
            imgLayout.setImageDrawable(ContextCompat.getDrawable(this@FemCreateActivity, R.drawable.ic_layer_unable))

            //==================================
            closeFeature()

            rcvType.adapter = typeAdapter
            // Item animators are removed, so list updates appear without change animations.
            rcvType.itemAnimator = null
            rcvTypeDetail.adapter = typeDetailAdapter
            rcvTypeDetail.itemAnimator = null

            ev.apply {
                invalidate()
                isShowIcons = true
                postInvalidate()
                // EmojiOperationListener receives this activity and the binding, so the public
                // methods here (openFeature, closeFeature, checkLockOrUnlock, showLockIcon,
                // hideLockIcon) can be reached from it.
                onStickerOperationListener = EmojiOperationListener(this@FemCreateActivity, binding)
            }
        }
    }

    override fun initAction() {
        super.initAction()
        binding.apply {
            btnPaint.setOnClickListener { view: View? -> handlePaintClick() }
            rlFlipVertical.setOnClickListener { view: View? -> handleFlipV() }
            btnFlipHorizontal.setOnClickListener { view: View? -> handleFlipH() }
            // Tapping the empty area around binding.ev clears the current selection and redraws.
            // The lock icon is hidden only when an operation listener is set.
            layoutEmoji.setOnClickListener { view: View? ->
                // Bỏ chọn sticker hiện tại
                ev.apply {
                    if (onStickerOperationListener != null) {
                        hideLockIcon()
                    }
                    currentEmoji = null
                    invalidate()
                }
            }
            btnLock.setOnClickListener { view: View? -> handleLock() }
            // Undo restores the previous snapshot. With more than one snapshot, the newest is
            // moved into currentSnapshot and dropped from snapshots, and emojiList is refilled
            // with copies of the snapshot that is now last. For example, with snapshots [A] and
            // [A, B], B's state is removed and emojiList becomes a copy of A. With one snapshot or
            // none, the canvas is emptied and the snapshot history is cleared.
            setOnSingleClick(btnUndo) {
                hideLockIcon()
                if (ev.stickerCount > 0) {
                    ev.apply {
                        // listStickers and listDeletedStickers both refer to the same emojiList,
                        // so the clear further down empties the list that the copies are later
                        // added to.
                        val listStickers = emojiList
                        val listDeletedStickers = emojiList
                        val listDeletedUsersInteracts = currentSnapshot
                        val listDeletedSnapshotsInterActs = snapshots
                        // At least two snapshots are needed, because after the removal one
                        // snapshot must still be there to restore.
                        if (snapshots.size > 1) {
                            listDeletedUsersInteracts.clear()
                            listDeletedUsersInteracts.addAll(snapshots[snapshots.size - 1])
                            listDeletedSnapshotsInterActs.removeAt(snapshots.size - 1)
                            // listDeletedSnapshotsInterActs is snapshots itself, so after removeAt
                            // this index is the new last snapshot.
                            val regainList: List<Emoji> =
                                snapshots[listDeletedSnapshotsInterActs.size - 1]
                            listDeletedStickers.clear()
                            currentEmoji = null
                            invalidate()
                            val removedStickers = ArrayList<Emoji>()
                            for (item in listDeletedUsersInteracts) {
                                var remove = true
                                for (itemRegain in regainList) {
                                    // Two stickers count as the same one only when both id and
                                    // index match.
                                    if (item.id == itemRegain.id && item.index == itemRegain.index) {
                                        remove = false
                                        break
                                    }
                                }
                                if (remove) {
                                    removedStickers.add(item)
                                }
                            }
                            val addedStickers2: MutableList<Emoji> = ArrayList()
                            for (item in regainList) {
                                var add = true
                                for (itemRegain in listDeletedUsersInteracts) {
                                    if (item.id == itemRegain.id && item.index == itemRegain.index) {
                                        add = false
                                        break
                                    }
                                }
                                if (add) {
                                    addedStickers2.add(item)
                                }
                            }
                            removedStickers.isEmpty()
                            // Each restored sticker is copied by its concrete type, so later edits
                            // on the canvas do not change the stored snapshot. A sticker of any
                            // other Emoji subclass is not restored.
                            for (sticker in regainList) {
                                if (sticker is BitmapEmoji) {
                                    val bitmapSticker = FemEmojiView.copyBitmapEmoji(sticker)
                                    listStickers.add(bitmapSticker)
                                } else if (sticker is TextEmoji) {
                                    listStickers.add(copyTextEmoji(sticker))
                                } else if (sticker is DrawableEmoji) {
                                    listStickers.add(FemEmojiView.copyDrawableEmoji(sticker))
                                }
                                invalidate()
                            }
                        } else {
                            listDeletedStickers.clear()

                            currentEmoji = null
                            invalidate()
                            listDeletedSnapshotsInterActs.clear()
                            // The features are closed only once binding.ev really has no stickers
                            // left.
                            if (onStickerOperationListener != null && binding.ev.stickerCount == 0) {
                                closeFeature()
                            }
                        }
                    }
                } else {
                    // With no stickers there is nothing to undo, so the buttons are simply
                    // disabled again.
                    closeFeature()
                }
            }
            btnLayer.setOnClickListener { view: View? -> handleLayer() }
            btnText.setOnClickListener { view: View? -> handleText() }
            setOnSingleClick(llHeader.btnBack) { handleBack() }
            (llHeader.languageFlag as ImageView).setOnClickListener { view: View? -> handleDone() }
        }

    }

    /**
     * Observes connectivity for the lifetime of this activity. The !! assumes the LiveData never
     * emits null. Every false value opens FemNoInternetActivity.
     */
    override fun onObserver() {
        super.onObserver()
        ConnectivityLiveData(this).observe(this) { isNetworkConnected ->
            onObserver(this, isNetworkConnected!!)
        }
    }

    /**
     * Turns off the app-open ad for this activity and reapplies immersive mode. Several dialogs in
     * this file call onResume directly on dismiss, just to restore these system UI flags.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(FemCreateActivity::class.java)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Removes the EventBus registration made in initView, so a destroyed activity receives no more
     * DrawEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //hiển thị vùng vẽ(paint)
    private fun handlePaintClick() {
        hideLockIcon()
        goTo(this@FemCreateActivity, FemDrawActivity::class.java)

    }

    //Hàm sử lý lock
    private fun handleLock() {
        if (binding.ev.currentEmoji?.isLocked == true) {
            binding.ev.apply {
                currentEmoji?.let { emoji ->
                    emoji.isLocked = false
                    currentEmoji = emoji
                    refreshCurrentEmoji()
                }
            }
            binding.ev.invalidate()
            binding.btnLock.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_lock_icon_false
                )
            )
        } else {
            binding.ev.apply {
                currentEmoji?.let { emoji ->
                    emoji.isLocked = true
                    currentEmoji = emoji
                    refreshCurrentEmoji()
                }
            }
            binding.ev.invalidate()
            binding.btnLock.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.bg_lock_icon_true
                )
            )
        }
    }

    /**
     * EventBus delivers this on the posting thread. The sticker is added inside
     * withContext(Dispatchers.Main) because that touches views, and the loading dialog is
     * dismissed right after. The coroutine runs in a new scope with its own Job.
     */
    @Subscribe
    fun onDrawEvent(drawEvent: DrawEvent) {
        val loadingDialog: Dialog = LoadingDialog(this)
        loadingDialog.show()
        CoroutineScope(Job() + Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                addStickerForDraw(drawEvent.path)
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Opens a bottom sheet listing the layers of binding.ev. setLanguage runs first, so the
     * inflated strings follow the saved language.
     */
    private fun handleLayer() {
        hideLockIcon()
        if (binding.ev.emojis.isNotEmpty()) {
            notify(getString(R.string.move_enable))
        }
        setLanguage()

        val layoutAddDeleteBinding = LayoutBottomSheetBinding.inflate(layoutInflater)
        val dialog = FemBottomSheetDialog(this)
        dialog.setContentView(layoutAddDeleteBinding.root)

        layoutAddDeleteBinding.apply {
            // Ref holders let the adapter's click lambda and SwipeCallback share the selected
            // emoji and a moved flag that either side can change.
            val selectedEmoji = Ref.ObjectRef<Emoji>()
            val isMoved = Ref.BooleanRef()
            val paint = Paint()
            // The cast keeps the list object returned by binding.ev.emojis, so the adapter and
            // SwipeCallback receive that same list, not a copy.
            val list = binding.ev.emojis as ArrayList<Emoji>
            val adapter = FemLayerAdapter(binding.ev) { emoji ->
                binding.ev.currentEmoji = emoji
                binding.ev.invalidate()
                selectedEmoji.element = emoji
                isMoved.element = true
            }
            rcvBottomSheet.adapter = adapter
            adapter.submitList(list)
            // tvDeleteAll is hidden when there are layers and shown when the list is empty.
            tvDeleteAll.apply {
                if (list.isNotEmpty()) {
                    ViewUtils.hide(this)
                } else {
                    ViewUtils.show(this)
                }
            }
            val callback: ItemTouchHelper.Callback = SwipeCallback(
                adapter, isMoved, this@FemCreateActivity, selectedEmoji, list, layoutAddDeleteBinding, paint
            )
            ItemTouchHelper(callback).apply {
                attachToRecyclerView(rcvBottomSheet)
            }

            // Reapplies the immersive flags by calling onResume once the sheet closes.
            dialog.setOnDismissListener {
                onResume()
            }
            dialog.show()
        }
    }

    /**
     * Acts only on a lost connection; a restored connection does nothing here.
     */
    private fun onObserver(activity: FemCreateActivity, aBoolean: Boolean) {
        if (!aBoolean) {
            activity.goTo(activity, FemNoInternetActivity::class.java)
        }
    }

    /**
     * Finishes in every case. When the screen was opened with "intent_key", FemMainActivity is
     * started first.
     */
    private fun handleBack() {
        if (fromInteract) {
            goTo(this@FemCreateActivity, FemMainActivity::class.java)

        }
        finish()
    }

    /**
     * When createCacheUri returns null, the method returns without saving anything or giving
     * feedback. Otherwise it inserts a DataLocalEntity with a null first field, the emoji name,
     * the cache uri and a fixed string literal. Constant.emojis is then reduced to just this
     * emoji, and the activity finishes once the interstitial callback runs.
     */
    private fun handleAddIconEvent(event: EmojiModel) {
        val uri = createCacheUri(this@FemCreateActivity, event)
            ?: return
        viewModel.insertIcon(
            DataLocalEntity(
                null,
                event.name,
                uri.toString(),
                "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"
            )
        )
        Constant.emojis.clear()
        Constant.emojis.add(event)
        AdManager.getInstance()
            .showInterstitial(this@FemCreateActivity) {
                finish()
            }
    }

    /**
     * Does nothing while binding.ev has no stickers. handleFlipH passes 1 to flip and handleFlipV
     * passes 2.
     */
    private fun handleFlipH() {
        if (binding.ev.stickerCount > 0) {
            binding.ev.flip(1)
        }
    }

    private fun handleFlipV() {
        if (binding.ev.stickerCount > 0) {
            binding.ev.flip(2)
        }
    }

    /**
     * Enables Done, both flip buttons and undo, and tints them white. closeFeature reverses every
     * one of these changes, so the two methods must stay in step.
     */
    fun openFeature() {
        (binding.llHeader.languageFlag as ImageView).apply {
            isEnabled = true
            setImageDrawable(ContextCompat.getDrawable(this@FemCreateActivity, R.drawable.ic_layer_enable))
        }

        binding.ev.apply {

            binding.btnFlipHorizontal.apply {
                isEnabled = true
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.white))
            }
            binding.rlFlipVertical.apply {
                isEnabled = true
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.white))
            }

            binding.btnUndo.apply {
                isEnabled = true
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.white))
            }


        }
    }

    /**
     * Disables Done, both flip buttons and undo and tints them with R.color.unable_icon. initView
     * calls it at start-up, and undo calls it once no stickers are left.
     */
    fun closeFeature() {
        (binding.llHeader.languageFlag as ImageView).apply {
            isEnabled = false
            setImageDrawable(ContextCompat.getDrawable(this@FemCreateActivity, R.drawable.ic_layer_unable))
        }

        binding.ev.apply {
            binding.btnFlipHorizontal.apply {
                isEnabled = false
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.unable_icon))
            }
            binding.rlFlipVertical.apply {
                isEnabled = false
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.unable_icon))
            }

            binding.btnUndo.apply {
                isEnabled = false
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.unable_icon))
            }

        }
    }

    /**
     * super finishes the activity, and handleBack then may also start FemMainActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        handleBack()
    }
    //Hàm xử lý Done
    private fun handleDone() {
        hideLockIcon()
        setLanguage()
        binding.ev.apply {
            currentEmoji = null
            val snapshot = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(snapshot)
            draw(canvas)

            EmojiPreviewDialog(this@FemCreateActivity, snapshot, "").apply {
                show()
                onClose = {}
                onDownload = {}
                // Add opens the package picker and add-icon saves directly. Close and download are
                // given empty handlers.
                onAdd = { emojiModel -> showPackageDialog(emojiModel) }
                onAddIcon = { emojiModel -> handleAddIconEvent(emojiModel) }
                // Restores immersive mode with a light status bar once the preview closes.
                setOnDismissListener {
                    this@FemCreateActivity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }

    }
    //Hàm thêm sticker từ đường dẫn ảnh
    fun addStickerForDraw(stickerPath: String) {
        val drawable = Drawable.createFromPath(stickerPath)
        val sticker = DrawableEmoji(drawable!!, stickerPath)
        // Add Sticker to StickerView
        binding.ev.addEmoji(sticker)
    }
    // sử lý thêm text
    @SuppressLint("ClickableViewAccessibility")
    private fun handleText() {
        hideLockIcon()
        var font = DataProvider.getFonts()[0].value
        var color = DataProvider.getColors(this)[0].value

        val addTextDialog = Dialog(this)
        addTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingA = AddTextEmojiLayoutBinding.inflate(layoutInflater)
        val rcvType = bindingA.rcvTextFont
        val btnTextDone = bindingA.btnTextDone
        val rcvColor = bindingA.rcvTextColor
        val edtEditText = bindingA.edtText

        addTextDialog.setContentView(bindingA.root)
        addTextDialog.setCanceledOnTouchOutside(false)
        addTextDialog.setCancelable(false)

        // If the dialog has no window, the method returns before anything is shown.
        val window = addTextDialog.window ?: return
        //Set layout of Dialog
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //Set Edit Text
        edtEditText.apply {
            isFocusableInTouchMode = true
            isFocusable = true
            requestFocus()
        }
        btnTextDone.isSelected = true

        //================== Init RecyclerView font===================//
        fun initFontRcv() {
            val fontAdapter = FemTextFontAdapter { fontModel ->
                edtEditText.typeface = fontModel.value.toTypeface(this)
                font = fontModel.value
            }
            rcvType.adapter = fontAdapter
            rcvType.itemAnimator = null
            fontAdapter.submitList(DataProvider.getFonts())
        }

        //================== Init RecyclerView Color===================//
        fun initColorRcv() {
            val adapterColor = FemTextColorAdapter { colorModel ->
                edtEditText.setTextColor(colorModel.value)
                color = colorModel.value
            }
            rcvColor.adapter = adapterColor
            rcvColor.itemAnimator = null
            adapterColor.submitList(DataProvider.getColors(this))
            // The colour list starts hidden, so fonts are shown first. ivFont and ivColor below
            // switch between the two lists and their icons.
            ViewUtils.hide(rcvColor)
        }
        //======================Add TextWatcher for Edit Text===================================//
        fun initTextWatcher() {
            edtEditText.addTextChangedListener(TextInputWatcher(bindingA))
        }
        initTextWatcher()
        initFontRcv()
        initColorRcv()

        bindingA.ivFont.setOnClickListener {
            Glide.with(this).load(R.drawable.ic_text_font_selected).into(bindingA.ivFont)
            Glide.with(this).load(R.drawable.ic_color_unselected).into(bindingA.ivColor)
            ViewUtils.show(bindingA.rcvTextFont)
            ViewUtils.hide(bindingA.rcvTextColor)
        }
        bindingA.ivColor.setOnClickListener {
            Glide.with(this).load(R.drawable.ic_text_font_unselected).into(bindingA.ivFont)
            Glide.with(this).load(R.drawable.ic_color_selected).into(bindingA.ivColor)
            ViewUtils.hide(bindingA.rcvTextFont)
            ViewUtils.show(bindingA.rcvTextColor)
        }

        // Empty or blank input just closes the dialog. Otherwise the EditText bitmap is saved
        // under "text_" plus a new cache file name. A sticker is added only when saveBitmap
        // returns a path.
        btnTextDone.setOnClickListener { view: View? ->
            val text = bindingA.edtText
            if (!TextUtils.isEmpty(text.text.toString().trim())) {
                val content = text.text.toString().trim()
                val fileName = "text_" + FileCache.newFileName()
                val bitmapPath: String? = FileUtils.saveBitmap(
                    this,
                    getBitmapFromEditText(text),
                    fileName
                )
                if (bitmapPath != null)
                    addTextSticker(
                        content,
                        color,
                        font,
                        "TEXT_CENTER",
                        bitmapPath
                    )
            }
            addTextDialog.dismiss()
        }
        addTextDialog.setOnDismissListener { onResume() }
        addTextDialog.show()
    }

    /**
     * Sets the lock button image from the emoji's isLocked flag. It is public so code outside this
     * file can call it.
     */
    fun checkLockOrUnlock(emoji: Emoji) {
        if (emoji.isLocked) {
            binding.btnLock.setImageResource(R.drawable.bg_lock_icon_true)
        } else {
            binding.btnLock.setImageResource(R.drawable.bg_lock_icon_false)
        }
    }

    /**
     * Dialog for naming a new package. The close button only dismisses. Cancel returns to the
     * package picker. Done trims the name and rejects it if it is empty or already present in
     * packages.
     */
    private fun showNewPackageDialog(event: EmojiModel) {
        setLanguage()

        val addNewPackageDialog = Dialog(this)
        addNewPackageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val newPackBinding = TextImageEditBaseBinding.inflate(layoutInflater)

        addNewPackageDialog.setContentView(newPackBinding.root)
        addNewPackageDialog.setCanceledOnTouchOutside(false)
        addNewPackageDialog.setCancelable(false)
        val window = addNewPackageDialog.window ?: return
        //Set layout of Dialog
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        newPackBinding.apply {
            iconView.isSelected = true
            subtitleText.isSelected = true
            //handle close button
            setOnSingleClick(iconView) {
                addNewPackageDialog.dismiss()
            }

            //handle cancel button
            setOnSingleClick(titleText) {
                addNewPackageDialog.dismiss()
                showPackageDialog(event)
            }

            //handle done button
            setOnSingleClick(subtitleText) {
                val packageName = inputEdit.text.toString().trim()
                if (!TextUtils.isEmpty(packageName)) {
                    if (packages.any { it.name == packageName }) {
                        notify(getString(R.string.error_package_exists))
                    } else {
                        // The name is added at the front of the local list before the database
                        // insert. It stays there only until the next LoadingState from
                        // viewModel.packageName clears packages.
                        packages.add(0, PackageModel(packageName, null))
                        viewModel.insert(packageName)
                        showPackageDialog(event)
                        addNewPackageDialog.dismiss()
                    }
                } else {
                    notify(getString(R.string.create_package_name_empty))
                }
            }

            addNewPackageDialog.setOnDismissListener {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // show the dialog
            addNewPackageDialog.show()
        }
    }

    /**
     * True once at least one package is selected in the picker.
     */
    fun hasPackageSelect(): Boolean {
        return packageNames.isNotEmpty()
    }

    /**
     * Called with no argument it clears isSelected on every package, as the new-package button
     * does.
     */
    private fun setState(isSelected: Boolean = false) {
        for (packageName in packages) {
            packageName.isSelected = isSelected
        }
    }

    /**
     * Package picker dialog. btnMenuDone starts disabled; this method never enables it, and its
     * error branch disables it again.
     */
    private fun showPackageDialog(event: EmojiModel) {
        setLanguage()
        val packageDialog = Dialog(this)
        packageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val addPackageBinding = DialogAddToPackageBinding.inflate(layoutInflater)
        val btnMenuDone = addPackageBinding.btnAdd
        packageDialog.setContentView(addPackageBinding.root)
        packageDialog.setCanceledOnTouchOutside(false)
        packageDialog.setCancelable(false)
        val window = packageDialog.window
            ?: return
        //Set Dialog size
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY


        //===============  set text selected =================
        addPackageBinding.tvTitle.isSelected = true
        addPackageBinding.tvAdd.isSelected = true
        addPackageBinding.tvSubTitle.isSelected = true
        btnMenuDone.isEnabled = false
        //===============  init recyclerview =================
        val adapter = FemAddPackageAdapter()
        addPackageBinding.rcvPackage.adapter = adapter
        adapter.setOnItemClickListener(PackageItemClickListener(this, addPackageBinding))
        //get value from DB to recyclerview
        viewModel.packageName.observe(this) { state ->
            when (state) {
                is LoadingState -> {
                    ViewUtils.show(addPackageBinding.vLoading)
                    packages.clear()
                }
                is ErrorState -> {}
                is SuccessState -> {
                    packages.addAll(state.items as Collection<PackageModel>)
                    adapter.submitList(packages)
                    adapter.notifyDataSetChanged()
                    ViewUtils.hide(addPackageBinding.vLoading)
                }
            }
        }

        //===============  set onClick for packageDialog =================
        setOnSingleClick(addPackageBinding.btnClose) {
            packageDialog.dismiss()
        }
        // Clears every selection before switching to the new-package dialog, so no stale choice
        // carries over.
        setOnSingleClick(addPackageBinding.btnNewPackage) {
            packageDialog.dismiss()
            setState()
            Log.e("Dunno", packageNames.size.toString())
            packageNames.clear()
            showNewPackageDialog(event)
        }

        // Saves the snapshot to every selected package. If no cache uri can be created, a message
        // is shown and nothing is inserted. On success each selected package takes the new uri and
        // is deselected; indexOf must find each entry, or the lookup index is -1 and the access
        // throws. The activity then finishes after the interstitial.
        setOnSingleClick(btnMenuDone) {
            val loadingDialog = LoadingDialog(this@FemCreateActivity)
            val uriString = createCacheUri(this@FemCreateActivity, event)?.toString() ?: run {
                notify(getString(R.string.error_add_failed))
                return@setOnSingleClick
            }
            viewModel.insert(event.name, uriString, packageNames).observe(this@FemCreateActivity) { state ->
                when (state) {
                    is LoadingState -> loadingDialog.show()
                    is SuccessState -> {
                        loadingDialog.dismiss()
                        packageDialog.dismiss()
                        for (i in 0 until packageNames.size) {
                            val indexOf = packages.indexOf(packageNames[i])
                            packages[indexOf].url = uriString
                            packages[indexOf].isSelected = false
                        }
                        packageNames.clear()
                        Constant.emojis.clear()
                        Constant.emojis.add(event)
                        AdManager.getInstance().showInterstitial(this@FemCreateActivity) {
                            finish()
                        }
                    }
                    is ErrorState -> {
                        loadingDialog.dismiss()
                        for (i in 0 until packageNames.size) {
                            val indexOf = packages.indexOf(packageNames[i])
                            packages[indexOf].isSelected = false
                        }
                        adapter.submitList(packages)
                        adapter.notifyDataSetChanged()
                        packageNames.clear()
                        btnMenuDone.isEnabled = false
                        btnMenuDone.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this@FemCreateActivity, R.color.gray))
                        notify(getString(R.string.error_add_failed) + state.error + ".")
                    }
                }
            }
        }
        // Dismissing the picker, by any button, clears the selection and restores immersive mode.
        packageDialog.setOnDismissListener {
            packageNames.clear()
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        packageDialog.show()
    }

    //Hàm set ngôn ngữ
    override fun setLanguage() {
        super.setLanguage()

        val languageSaved = sharedPref.getString("SHAREDPREF_LANGUAGE_CODE") ?: "en"
        val languageCode = if (languageSaved == "ur2") "ur" else languageSaved

        if (!languageCode.equals("", ignoreCase = true)) {
            val locale: Locale = LocaleResolver.resolveLocale(languageCode, sharedPref, "SHAREDPREF_LANGUAGE_CODE", languageSaved)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    //Hàm ẩn icon Lock
    fun hideLockIcon() {
        binding.btnLock.apply {
            ViewUtils.hide(this)
        }
    }

    //Hàm hiển thị icon Lock
    fun showLockIcon() {
        binding.btnLock.apply {
            ViewUtils.show(this)
        }
    }
}
