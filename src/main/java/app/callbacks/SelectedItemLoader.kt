/*
 * Applies a newly chosen item to the customize screen: its image goes into the selected layer's
 * view at 512 by 512, and the item list for the current nav position is resubmitted.
 */
package app.callbacks

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity

class SelectedItemLoader(private val activity: CustomizeActivity, private val imagePath: String, private val updateColors: Boolean) {
    fun loadCharacter() {
        Glide.with(activity).load(imagePath).override(512, 512).dontAnimate().into(activity.viewModel().imageViews[activity.viewModel().selectedLayerPosition])
        activity.itemAdapter().submitList(activity.viewModel().itemLists[activity.viewModel().selectedNavPosition])
        if (updateColors) {
            activity.colorAdapter().submitList(activity.viewModel().colorLists[activity.viewModel().selectedNavPosition])
            // With updateColors set, the color list is resubmitted and scrolled to its first entry
            // whose isSelected is true.
            activity.binding!!.rcvColor.smoothScrollToPosition(activity.viewModel().colorLists[activity.viewModel().selectedNavPosition].indexOfFirst { it.isSelected })
        }
    }
}
