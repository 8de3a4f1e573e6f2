/*
 * Redraws the customize screen after a random-all pass: every layer path is reloaded into the
 * image view of the same index, both adapters are resubmitted, the elapsed time is logged and an
 * ad is requested.
 */
package app.callbacks

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import app.ads.AdManager
import app.core.utils.AdClickLogger
import viewext.ViewUtils
import app.listeners.AdActionListener
import kotlinx.coroutines.CoroutineScope

class CustomizeRandomRefresh(private val activity: CustomizeActivity, private val showAd: Boolean, private val startTime: Long) {
    suspend fun run(scope: CoroutineScope) {
        // imageViews must be at least as long as layerPaths, since both share the index.
        activity.getCustomizeViewModel().layerPaths.forEachIndexed { index, path -> Glide.with(activity).load(path).override(512, 512).dontAnimate().into(activity.getCustomizeViewModel().imageViews[index]) }
        activity.getPrimaryAdapter().submitList(activity.getCustomizeViewModel().navigationList.value)
        activity.getSecondaryAdapter().submitList(activity.getCustomizeViewModel().secondaryItemLists[activity.getCustomizeViewModel().positionNavSelected])
        // The flag only decides the overlay; AdManager.showAd below runs on every refresh.
        if (showAd) ViewUtils.show(activity.binding!!.viewOverlay)
        val elapsed = System.currentTimeMillis() - startTime
        AdClickLogger.log("time random all : $elapsed")
        AdManager.getInstance().showAd(activity, AdActionListener())
    }
}
