/*
 * Runs a confirmed removal chosen by kind. It closes the bottom sheet, asks the screen's view
 * model to delete the emoji, and shows a confirmation message. Kind 5 targets the package detail
 * screen and also broadcasts the change on EventBus, while kind 3 targets the home fragment and
 * broadcasts nothing.
 */
package app.sticker.ui

import app.dialog.FemBottomSheetDialog
import app.home.HomeFragment
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity
import event.PackageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Fields take their role from kind: first is the dialog, second the screen, and third and fourth
 * are the two strings handed to deleteEmoji.
 */
class DeferredAction(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            5 -> {
                val activity = second as FemMyPackageDetailActivity
                (first as FemBottomSheetDialog).dismiss()
                activity.viewModel.deleteEmoji(third as String, fourth as String)
                // Subscribers on the default bus learn of the removal after the view model call
                // has returned.
                EventBus.getDefault().post(
                    PackageEvent(PackageModel(fourth, third))
                )
                val msg: String = activity.getString(R.string.removed_miEvent)
                activity.notify(msg)
                // Handled kinds return Unit and unknown kinds return null, so a caller can tell
                // them apart.
                Unit
            }
            3 -> {
                val fragment = second as HomeFragment
                (first as FemBottomSheetDialog).dismiss()
                fragment.viewModel.deleteEmoji(third as String, fourth as String)
                val msg: String = fragment.getString(R.string.removed_miEvent)
                // The home screen uses showToast, where the detail screen uses notify.
                fragment.showToast(msg)
                Unit
            }
            // Kinds 0-2, 4 and 6 (the mixer, Create, My Icons and suggestion dialogs, and WorkManager's
            // foreground move) stand in DeferredActionRest.kt until their screens are in the build.
            else -> null
        }
    }
}
