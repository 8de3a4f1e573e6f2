/*
 * Runs one of several no-argument callbacks picked by kind, casting receiver and argument to the
 * types that kind expects. Kind 0 dismisses a confirm dialog and then hides the avatar-choosing
 * activity. Kind 4 deletes a package through the fragment's view model, drops it from the shown
 * list, shows the empty layout once nothing is left, refreshes the adapter and toasts a success
 * message. Other kinds return null.
 */
package app.avatar

import com.zenneza.funnyemoji.sticker.mixer.R
import app.dialog.ConfirmDialog
import app.utils.hide
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import sticker.ui.PackageListFragment
import viewext.show

class DispatchLambda(val kind: Int, val receiver: Any, val argument: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val dialog = receiver as ConfirmDialog
            val activity = argument as ChooseAvatarActivity
            dialog.dismiss()
            activity.hide()
            Unit
        }
        4 -> {
            val listPackage = receiver as PackageListFragment
            val packageModel = argument as PackageModel
            listPackage.viewModel.deletePackage(packageModel.name)
            val packages = listPackage.packages
            packages.remove(packageModel)
            if (packages.size == 0) {
                listPackage.binding.layoutEmpty.show()
            }
            // The list handed over is the same instance just changed in place, so a full redraw is
            // also requested.
            listPackage.adapter.submitList(packages)
            listPackage.adapter.notifyDataSetChanged()
            val message = listPackage.getString(R.string.delete_package_success)
            listPackage.showToast(message)
            listPackage.requireActivity().window.decorView.systemUiVisibility = 12290
            Unit
        }
        // The other kinds (the Create, rating and adapter hooks, and library internals the
        // release build had merged in) stand in DispatchLambdaRest.kt.
        else -> null
    }
}
