/*
 * Waits for the parts to finish building, then rebuilds the canvas with one full-size ImageView
 * per drawing level, listing the same views in the view model in the same order.
 */
package app.coroutines

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/** Once the parts are built, puts one image view per drawing level on the canvas, bottom first. */
class CustomizeLayerLoader(
    private val built: Deferred<Boolean>,
    private val activity: CustomizeActivity,
    completion: Continuation<Any?>?,
    private val kind: Int
) {
    suspend fun run(): Boolean {
        // A failed build leaves the canvas and the list as they were.
        if (!built.await()) return false
        val viewModel = activity.getCustomizeViewModel()
        // The count is the highest positionCustom plus one, so positions 0, 2 and 5 give six
        // views; a null model or an empty layer list throws instead.
        val levels = viewModel.customizeModel.value!!.layerList.maxOf { it.positionCustom } + 1
        activity.binding.flImage.removeAllViews()
        // Clearing both together keeps the list from holding views no longer on the canvas.
        viewModel.imageViews.clear()
        repeat(levels) {
            val view = ImageView(activity)
            activity.binding.flImage.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            viewModel.imageViews.add(view)
        }
        return true
    }
}
