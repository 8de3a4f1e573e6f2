/*
 * Turns each tap on the customize screen into work, chosen by the kind fixed at construction and
 * the argument the view passes. List taps hand their position to ChooseAvatarLambda or to
 * selectPart, which runs CustomizeLayerSelector on the IO dispatcher. The previous and next
 * buttons reuse selectPart with the view model's positionNavSelected. Share, save and
 * add-to-package all start from render, which snapshots the flImage view into a bitmap under a
 * fresh FileCache name.
 */
package app.callbacks

import android.content.Intent
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.cache.FileCache
import app.share.createCacheUri
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The customize screen's taps, by kind. From the lists (with a position): 0 the chosen part's
 * "none" item, 1 a part in the parts bar, 2 a colour. From the buttons: 3 add to a package,
 * 4 previous part, 5 delete the chosen part's item, 6 share, 7 random all, 8 next part, 9 save
 * to My Icons.
 */
class CustomizeClickHandler(private val activity: CustomizeActivity, private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0, 1 and 2 cast arg to Int, so a non-Int argument throws ClassCastException. Every
     * path returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val viewModel = activity.getCustomizeViewModel()
        when (kind) {
            0 -> ChooseAvatarLambda(activity, arg as Int, 0).invoke()
            1 -> selectPart(arg as Int)
            2 -> ChooseAvatarLambda(activity, arg as Int, 1).invoke()
            3 -> activity.showPackageDialog(render())
            // At part 0 there is no previous part, so the tap does nothing.
            4 -> if (viewModel.positionNavSelected > 0) selectPart(viewModel.positionNavSelected - 1)
            // Acts only when the chosen part's first item is the NONE_LAYER placeholder, and then
            // runs the same step as kind 0 at position 0. first() throws NoSuchElementException on
            // an empty list.
            5 -> if (viewModel.itemLists[viewModel.selectedIndex].first().path == "NONE_LAYER") {
                ChooseAvatarLambda(activity, 0, 0).invoke()
            }
            6 -> {
                // When no cache uri can be made, the tap ends without sharing.
                val uri = createCacheUri(activity, render()) ?: return Unit
                // The read-grant flag lets the app chosen in the chooser open the cached image
                // through the uri.
                val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, null))
            }
            7 -> CustomizeFactoryLambda(activity, 4).invoke()
            // With 5 parts, positions 0 to 3 move forward, and a tap at position 4 does nothing.
            8 -> if (viewModel.positionNavSelected < viewModel.navigationList.value.size - 1) {
                selectPart(viewModel.positionNavSelected + 1)
            }
            else -> {
                // Kind 9 and any other unlisted kind land here. The image is rendered once, so the
                // stored entry and Constant.emojis hold the same name.
                val emoji = render()
                val uri = createCacheUri(activity, emoji) ?: return Unit
                activity.dataLocalViewModel.insertIcon(DataLocalEntity(null, emoji.name, uri.toString(), Constant.ICON_PACKAGE_NAME))
                // Clearing first leaves Constant.emojis holding exactly this one emoji.
                Constant.emojis.clear()
                Constant.emojis.add(emoji)
                AdManager.getInstance().showAd(activity, CustomizeSuccessAction(activity, 0))
            }
        }
        return Unit
    }

    private fun selectPart(position: Int) {
        // lifecycleScope is cancelled when the activity is destroyed, which also cancels a
        // selection still running.
        activity.lifecycleScope.launch(Dispatchers.IO) { CustomizeLayerSelector(activity, position, 1).run(this) }
    }

    /** The avatar as drawn on the canvas, named as the app names its images. */
    private fun render() = EmojiModel(FileCache.newFileName(), activity.binding.flImage.drawToBitmap())
}
