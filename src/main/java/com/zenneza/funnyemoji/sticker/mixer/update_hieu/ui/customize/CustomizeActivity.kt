/*
 * Drives an avatar-customizing screen with three lists (primary, secondary, colour), toolbar
 * buttons, an image canvas and an inline banner. loadData and initView each start a coroutine in
 * lifecycleScope, and the chosen CustomizeModel list arrives through loadCustomizeItems.
 * loadCustomizeItems picks the model at the intent's position, stores it and its flags in
 * CustomizeViewModel, and then starts a second job on Dispatchers.IO. That view model holds the
 * shared state the helpers read: selectedIndex, itemLists, positionCustom and statusFrom. All
 * clicks go to CustomizeClickHandler, each with its own integer code, while back presses open an
 * exit dialog. showPackageDialog builds a dialog for adding an emoji to a package; it lists
 * package names from DataLocalViewModel.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize

import adapters.ColorAdapter
import adapters.PrimaryAdapter
import adapters.SecondaryAdapter
import app.ads.AdManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.avatar.InvokeLambda
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity
import app.common.Common
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.CustomizeBinding
import databinding.DialogAddPackageBinding
import app.dialog.ConfirmDialog
import app.callbacks.AddPackageHandler
import app.callbacks.CustomizeClickHandler
import app.callbacks.CustomizeDismissListener
import app.callbacks.InitErrorHandler
import app.callbacks.CustomizeFactoryLambda
import app.callbacks.CustomizeInitCoroutine
import app.callbacks.CustomizeLaunchJob
import app.callbacks.CustomizeViewModel
import app.callbacks.DismissClickHandler
import app.callbacks.CustomizeDialogActionLambda
import app.callbacks.DialogActionLambda
import app.callbacks.ResultHandler
import app.callbacks.ShowPackageDialogHandler
import app.callbacks.WrappedCallback
import extensions.AvatarViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PackageTickListener
import app.datasync.AvatarDataViewModel
import app.core.utils.AppUtils

@AndroidEntryPoint
class CustomizeActivity : Hilt_CustomizeActivity<CustomizeBinding>() {

    /**
     * Assigned in initView, so showPackageDialog throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    lateinit var dataLocalViewModel : DataLocalViewModel
    internal val customizeViewModel by viewModels<CustomizeViewModel>()
    val avatarViewModel by viewModels<AvatarDataViewModel>()
    /**
     * Each adapter is created lazily once, and the same instance is reused by initView,
     * bindListeners, applySelection and the accessor methods.
     */
    private val secondaryAdapterLazy by lazy { SecondaryAdapter(this@CustomizeActivity) }
    private val primaryAdapterLazy by lazy { PrimaryAdapter(this@CustomizeActivity) }
    private val colorAdapterLazy by lazy { ColorAdapter(this@CustomizeActivity) }

    @JvmField val primaryItems = ArrayList<PackageModel>()
    @JvmField val secondaryItems = ArrayList<PackageModel>()

    companion object {
        const val DEFAULT_STATUS = 0

        @JvmStatic
        suspend fun loadCustomizeItems(activity: CustomizeActivity, list: ArrayList<CustomizeModel>) {
            // An empty list returns at once, and the view model keeps its previous state.
            if (list.isEmpty()) return

            val viewModel = activity.getCustomizeViewModel()
            // This defaults to 0 and indexes the list directly, so it must be below list.size; for
            // example, a 3-item list with INTENT_KEY 3 throws IndexOutOfBoundsException.
            val position = activity.intent.getIntExtra("INTENT_KEY", 0)
            viewModel.positionCustom = position
            val model = list[position]
            viewModel.currentModelState.value = model
            // The !! throws NullPointerException if currentModel has no value at this point.
            val avatar = viewModel.currentModel.value!!.avatar
            // True only for the API's avatars (Common.LIST_AVATAR), whose steps then need the network.
            viewModel.defaultAvatarState.value = Common.LIST_AVATAR.contains(avatar)

            // Defaults to 0 when the intent has no STATUS_FROM_KEY extra.
            activity.getCustomizeViewModel().statusFrom = activity.intent.getIntExtra("STATUS_FROM_KEY", 0)
            // Uncaught errors go to InitErrorHandler. The job runs in the activity's
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            activity.lifecycleScope
                .launch(Dispatchers.IO + InitErrorHandler(activity), block = CustomizeLaunchJob(activity, null, 1))
        }
    }

    override fun loadData() {
        // With no dispatcher given, this runs on lifecycleScope's main-thread dispatcher, unlike
        // the IO job started in loadCustomizeItems.
        lifecycleScope.launch(block = CustomizeLaunchJob(this@CustomizeActivity, null, 0))
    }

    override fun setupToolbar() {
    }

    override fun initView() {
        // Fetches the activity-scoped DataLocalViewModel through the activity's own store and
        // factory, which is the same instance a viewModels delegate would return.
        dataLocalViewModel=ViewModelProvider(viewModelStore,defaultViewModelProviderFactory,defaultViewModelCreationExtras).get(DataLocalViewModel::class.java)
        binding.apply {
            rvSecondary.adapter = getSecondaryAdapter()
            // Item animators are turned off on all three lists so that updates redraw in place.
            rvSecondary.itemAnimator = null

            rvPrimary.adapter = getPrimaryAdapter()
            rvPrimary.itemAnimator = null

            rvColor.adapter = colorAdapterLazy
            rvColor.itemAnimator = null
        }


        lifecycleScope.launch(block = CustomizeInitCoroutine(this@CustomizeActivity, null, 9))
        avatarViewModel.attach(this)
    }

    override fun showBanner() {
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.banner_category_all), binding.rootBanner)
    }

    override fun createBinding(): CustomizeBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.c_18_activity_customize,null, false)

        // Holds the id being looked up, so the error below names the first view that is missing.
        var id = R.id.ivAdd
        // Stops at the first missing view and reports its id below
        run missing@{
            val ivAdd = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivBackButton
            val ivBackButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivDelete
            val ivDelete = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivNextButton
            val ivNextButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivPrevButton
            val ivPrevButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivSave
            val ivSave = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.fl_image
            val flImage = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missing
            id = R.id.rootView
            val rootView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missing
            id = R.id.frame_layout
            val viewPager = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missing
            id = R.id.guideline2
            // guideline2 and cl_toolbar are not kept, but a missing one still aborts the binding.
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@missing
            id = R.id.cl_toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = R.id.bannerLayout
            val bannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missing
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val customizeBinding = view as ConstraintLayout
            id = R.id.rv_primary
            val rvPrimary = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = R.id.rv_secondary
            val rv_secondary = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = R.id.rv_color
            val rv_color = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            return CustomizeBinding(
                customizeBinding,
                ivAdd,
                ivBackButton,
                ivDelete,
                ivNextButton,
                ivPrevButton,
                ivSave,
                ivShare,
                flImage,
                rootView,
                viewPager,
                bannerLayout,
                rvPrimary,
                rv_secondary,
                rv_color
            )
        }
        // Reached only when a lookup fails, and reports the resource name of the id that was being
        // sought.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        binding.apply {
            // The buttons use codes 3 to 9, and the adapters below use 0 to 2, so each of the ten
            // codes is bound exactly once.
            AvatarViewUtils.setOnSingleClick(ivAdd, 200L, CustomizeClickHandler(this@CustomizeActivity, 3))
            AvatarViewUtils.setOnSingleClick(ivPrevButton, 200L, CustomizeClickHandler(this@CustomizeActivity, 4))
            AvatarViewUtils.setOnSingleClick(ivDelete, 200L, CustomizeClickHandler(this@CustomizeActivity, 5))
            AvatarViewUtils.setOnSingleClick(ivShare, 200L, CustomizeClickHandler(this@CustomizeActivity, 6))
            AvatarViewUtils.setOnSingleClick(ivBackButton, 200L, CustomizeClickHandler(this@CustomizeActivity, 7))
            AvatarViewUtils.setOnSingleClick(ivNextButton, 200L, CustomizeClickHandler(this@CustomizeActivity, 8))
            AvatarViewUtils.setOnSingleClick(ivSave, 200L, CustomizeClickHandler(this@CustomizeActivity, 9))

            getSecondaryAdapter().apply {
                // The secondary list gets three separate callbacks (click, select and update),
                // while the other two lists get only a click callback.
                clickListener = InvokeLambda(this@CustomizeActivity, 1)
                selectListener = CustomizeClickHandler(this@CustomizeActivity, 0)
                updateListener = CustomizeFactoryLambda(this@CustomizeActivity, 1)
            }
            getPrimaryAdapter().apply {
                clickListener = CustomizeClickHandler(this@CustomizeActivity, 1)
            }
            colorAdapterLazy.apply {
                clickListener = CustomizeClickHandler(this@CustomizeActivity, 2)
            }
        }
    }

    fun updateEmptyState() {
        // A selectedIndex of -1 means no part is selected, so visibility is left as it is.
        if (getCustomizeViewModel().selectedIndex == -1) return
        // For example, when selectedIndex is 2 and itemLists[2] is empty, both the back button and
        // rootView are hidden.
        if (getCustomizeViewModel().itemLists[getCustomizeViewModel().selectedIndex].isEmpty()) {
            binding.apply {
                AvatarViewUtils.gone(ivBackButton)
                AvatarViewUtils.gone(rootView)
            }
        } else {
            binding.apply {
                AvatarViewUtils.visible(ivBackButton)
                AvatarViewUtils.visible(rootView)
            }
        }
    }

    /**
     * super is not called, so pressing back only opens the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
    override fun onRestart() {
        super.onRestart()
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.banner_category_all), binding.rootBanner)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the system bars are hidden again each time the screen comes
        // back.
        AvatarViewUtils.hideSystemBars(this)
    }
    fun showExitDialog() {
        val dialog = ConfirmDialog(this, R.string.co_h, R.string.co_ex_1, false)
        // The keyboard is closed before the dialog opens, so it is not left covering the dialog.
        AppUtils.hideKeyboard(this)
        dialog.show()
        // Both handlers receive the dialog and the activity, and they are set after show because
        // they run only on a later click.
        dialog.onPositive = DialogActionLambda(dialog, this, 0)
        dialog.onNegative = CustomizeDialogActionLambda(dialog, this, 1)
    }

    fun getSecondaryAdapter(): SecondaryAdapter {
        return secondaryAdapterLazy
    }

    fun getPrimaryAdapter(): PrimaryAdapter {
        return primaryAdapterLazy
    }

    fun getCustomizeViewModel(): CustomizeViewModel {
        return customizeViewModel
    }

    /**
     * These short accessors return the same instances as the get methods above.
     */
    fun viewModel() = customizeViewModel

    fun itemAdapter() = getSecondaryAdapter()

    fun colorAdapter() = colorAdapterLazy

    /** Marks the first part's shown item in its list and shows or hides the items area. */
    fun applySelection() {
        // This must come first, because the next line reads selectedIndex as set here, and
        // updateEmptyState uses it too.
        customizeViewModel.selectItem(0, 1)
        getSecondaryAdapter().submitList(customizeViewModel.itemLists[customizeViewModel.selectedIndex])
        updateEmptyState()
    }

    /** Redraws the canvas once its layers' images are in. */
    fun refreshPreview() = binding.flImage.invalidate()

    fun goTo(context: Context?, activityClass: Class<*>?, source: String?) {
        // Whatever the class argument says, the intent always targets FemSuccessActivity, with
        // source stored under "intent_key".
        val intent = Intent(context, FemSuccessActivity::class.java)
        intent.putExtra("intent_key", source)
        startActivity(intent)
    }

    /**
     * Builds a centred, non-cancellable dialog that lists packages and lets the user create a new
     * one or add the given item to one.
     */
    fun showPackageDialog(item: EmojiModel?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dBinding = DialogAddPackageBinding.inflate(layoutInflater, null, false)


        val btnCreate = dBinding.btnCreate
        dialog.setContentView(dBinding.getRoot())
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // If the dialog has no window, the method returns before any listener is set, and the
        // dialog is never shown.
        val window = dialog.window ?: return
        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The immersive flags keep the navigation bar hidden while the dialog is open, in line
        // with hideSystemBars in onResume.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dBinding.tvTitle.isSelected = true
        dBinding.tvNewPackage.isSelected = true
        dBinding.tvCreate.isSelected = true
        // Create starts out disabled; nothing in this method enables it.
        btnCreate.isEnabled = false
        val packageAdapter = FemAddPackageAdapter()
        dBinding.rvPackage.adapter = packageAdapter
        packageAdapter.setOnItemClickListener(PackageTickListener(this, false, dBinding, 10))
        // The activity is the lifecycle owner, so package-name updates reach the adapter while the
        // activity is started, whether or not the dialog is showing.
        dataLocalViewModel.packageName.observe(this, WrappedCallback(AddPackageHandler(dBinding, this, packageAdapter, 0), 0))


        val btnClose = dBinding.btnClose
        AvatarViewUtils.setOnSingleClick(btnClose, 200L, DismissClickHandler(dialog, 0))

        val btnNewPackage = dBinding.btnNewPackage
        // The item is passed to both the new-package handler and the create handler.
        AvatarViewUtils.setOnSingleClick(btnNewPackage, 200L, ShowPackageDialogHandler(dialog, this, item, 0))

        AvatarViewUtils.setOnSingleClick(
            btnCreate, 200L,
            ResultHandler(this, item, dialog, packageAdapter, dBinding, 0)
        )

        dialog.setOnDismissListener(CustomizeDismissListener(this, 0))

        // show is called last, so the dialog only appears once its layout, window and listeners
        // are all set.
        dialog.show()
    }
}
