/*
 * Loads one image path into the customize screen's layer image views with Glide, at a 512×512
 * request size and with no transition, then resubmits adapter lists from the view model. The
 * variant picks the case: 0 fills the current layer's view and shows colors, 1 fills it and shows
 * nav items, and any other value resets every view first. It only reads the view model's selection
 * indexes, so callers set them beforehand and run it on the main thread, where Glide's into() must
 * be called.
 */
package app.callbacks

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import app.core.utils.AdClickLogger
import app.core.utils.DbUtil
import kotlinx.coroutines.CoroutineScope

class CustomizeImageLoader(private val activity: CustomizeActivity, private val path: String, private val variant: Int) {
    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                Glide.with(activity).load(path).override(512, 512).dontAnimate().into(activity.getCustomizeViewModel().imageViews[activity.getCustomizeViewModel().currentPositionCustom])
                // Color lists are indexed by the selected navigation tab, not by the image slot
                // used above.
                activity.colorAdapter().submitList(activity.getCustomizeViewModel().colorLists[activity.getCustomizeViewModel().positionNavSelected])
            }
            1 -> {
                Glide.with(activity).load(path).override(512, 512).dontAnimate().into(activity.getCustomizeViewModel().imageViews[activity.getCustomizeViewModel().currentPositionCustom])
                activity.getSecondaryAdapter().submitList(activity.getCustomizeViewModel().itemNavLists[activity.getCustomizeViewModel().positionNavSelected])
                AdClickLogger.log("path: $path")
            }
            else -> {
                // Clearing cancels pending Glide loads and empties each view, so only the new
                // image remains after the reset.
                activity.getCustomizeViewModel().imageViews.forEach { Glide.with(activity).clear(it) }
                val source = Glide.with(activity).load(path).override(512, 512).dontAnimate()
                val imageViews = activity.getCustomizeViewModel().imageViews
                // The slot comes from the first layer, not the current selection: if its
                // positionCustom is 2, the image goes to imageViews[2]. A null model or an empty
                // layerList throws here.
                val idx = activity.getCustomizeViewModel().customizeModel.value!!.layerList.first().positionCustom
                source.into(imageViews[idx])
                activity.getPrimaryAdapter().submitList(activity.getCustomizeViewModel().navigationList.value)
                activity.getSecondaryAdapter().submitList(activity.getCustomizeViewModel().secondaryItemLists[activity.getCustomizeViewModel().positionNavSelected])
                DbUtil.runWithActivity(activity, CustomizeFactoryLambda(activity, 7))
            }
        }
    }
}
