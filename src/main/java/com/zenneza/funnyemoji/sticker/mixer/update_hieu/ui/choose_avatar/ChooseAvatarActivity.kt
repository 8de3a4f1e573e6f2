/*
 * Shows a list of avatars in a RecyclerView, with a back button and title in the included toolbar
 * and an inline banner ad underneath. loadData starts a coroutine in the activity's
 * lifecycleScope, and the avatars come back through submitAvatars in the companion. submitAvatars
 * hands the list to the adapter and waits for awaitLoading. When the list holds a single avatar,
 * it then opens a confirm dialog. createBinding builds the view binding by hand, and every lookup
 * it does must succeed for the screen to open.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar

import app.lambda.DispatchLambda
import app.ads.AdManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import avatar.AvatarAdapter
import app.avatar.InvokeLambda
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base.BaseActivity
import app.databinding.ContentRootBinding
import app.databinding.IncludedLayoutBinding
import app.dialog.ConfirmDialog
import extensions.AvatarViewUtils
import kotlinx.coroutines.launch
import app.datasync.AvatarDataViewModel
import app.avatar.LoadAvatarCoroutine

class ChooseAvatarActivity : BaseActivity<ContentRootBinding>() {
    /**
     * Scoped to this activity by the viewModels delegate, and attached to it in initView.
     */
    val viewModel by viewModels<AvatarDataViewModel>()
    /**
     * Built once on first use, so initView, bindListeners and submitAvatars all share the same
     * adapter.
     */
    private val avatarAdapter by lazy {
        AvatarAdapter()
    }

    override fun loadData() {
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { LoadAvatarCoroutine(this@ChooseAvatarActivity, 2)(this) }
    }

    override fun setupToolbar() {
        binding.includedBinding.apply {
            btnBack.apply {
                setImageResource(R.drawable.c_18_back)
                AvatarViewUtils.visible(this)
            }

            title.apply {
                text = getString(R.string.bbbb)
                AvatarViewUtils.visible(this)
                // A TextView set to marquee ellipsizing only scrolls while it is selected.
                isSelected = true
            }
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = avatarAdapter
        // With no item animator, list updates redraw in place without the default change
        // animations.
        binding.recyclerView.itemAnimator = null
        viewModel.attach(this)
    }

    override fun showBanner() {
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.bannerFemMainAll), binding.frameLayout)
    }

    override fun bindListeners() {
        AvatarViewUtils.setOnSingleClick(binding.includedBinding.btnBack, 200L, DispatchLambda(this, 1))
        avatarAdapter.clickListener = InvokeLambda(this, 0)
    }

    override fun onRestart() {
        super.onRestart()
        // Loads the banner again whenever the activity returns from the stopped state.
        AdManager.getInstance().loadInlineBanner(this, getString(R.string.bannerFemMainAll), binding.frameLayout)
    }

    override fun createBinding(): ContentRootBinding {
        // The root is inflated with no parent, and it must be a ConstraintLayout or the cast below
        // throws ClassCastException.
        val root= LayoutInflater.from(this).inflate(R.layout.c_18_activity_choose_avatar,null, false)
        // Holds the id being looked up, so the error names the first view that is missing.
        var id = R.id.frame_layout
        // Stops at the first missing view and reports its id below
        run missing@{
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@missing
            val  constraintLayout= root as ConstraintLayout
            id = R.id.recycler_view
            val recyclerView= ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@missing
            id = R.id.includedBinding
            val inc = ViewBindings.findChildViewById<View>(root, id) ?: return@missing
            val includedLayoutBinding = IncludedLayoutBinding.bind(inc)
            return ContentRootBinding(constraintLayout, frameLayout, recyclerView, includedLayoutBinding)
        }
        // Reached only when a lookup fails; for example, a missing recycler_view leaves id at
        // R.id.recycler_view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        suspend fun submitAvatars(activity: ChooseAvatarActivity, list: ArrayList<Any>) {
            // An empty list changes nothing: the adapter keeps its old items and no dialog
            // appears.
            if (list.isEmpty()) return

            activity.avatarAdapter.submitList(list)
            // Suspends until awaitLoading returns, so the dialog check comes only after this step.
            activity.awaitLoading()

            // Empty lists have already returned, so this holds only for exactly one avatar.
            if (list.size <= 1) {
                val dialog = ConfirmDialog(activity, R.string.li, R.string.li_mi, true)

                dialog.show()
                // The handler is set after show; it only runs on a later click, so it is in place
                // by then.
                dialog.onPositive = app.avatar.DispatchLambda(0, dialog, activity)
            }
        }
    }
}
