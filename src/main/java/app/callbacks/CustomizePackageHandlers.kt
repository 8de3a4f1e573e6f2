/*
 * Backs the add-to-package dialogs of the customize screen. AddPackageHandler mirrors the package
 * state into activity.primaryItems and the adapter. ShowPackageDialogHandler swaps the package
 * dialog for a naming dialog, checks the typed name against those same primaryItems, and reopens
 * the package dialog through activity.showPackageDialog with the item it was given.
 * DismissClickHandler is the plain close action.
 */
package app.callbacks

import android.app.Dialog
import android.view.View
import android.view.Window
import app.databinding.TextImageEditBaseBinding
import app.share.LoadingState
import app.share.SuccessState
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import databinding.DialogAddPackageBinding
import extensions.AvatarViewUtils

/** The customize screen's package list: the packages (kind 0) as the data view model lists them. */
class AddPackageHandler(
    private val binding: DialogAddPackageBinding,
    private val activity: CustomizeActivity,
    private val adapter: FemAddPackageAdapter,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Any state other than loading or success, such as an error, leaves the list and the adapter
     * unchanged.
     */
    override fun invoke(state: Any?): Any? {
        when (state) {
            is LoadingState -> activity.primaryItems.clear()
            is SuccessState -> {
                // Loading clears the list first, so a success appends to an empty list instead of
                // duplicating entries. The cast is unchecked, so a wrong element type fails only
                // when an element is read.
                @Suppress("UNCHECKED_CAST")
                activity.primaryItems.addAll(state.items as Collection<PackageModel>)
                // The adapter gets the same list object each time, so notifyDataSetChanged redraws
                // every row however submitList compares the lists.
                adapter.submitList(activity.primaryItems)
                adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}

/** Closes the dialog it is given (kind 0). */
class DismissClickHandler(private val dialog: Dialog, private val kind: Int) : (View) -> Any? {
    /**
     * The clicked view is ignored, and the result is dismiss's Unit.
     */
    override fun invoke(view: View): Any? = dialog.dismiss()
}

/**
 * "New package" in the package list (kind 0): closes the list and asks for a name; Done stores a
 * new, unused name and opens the list again, Cancel goes back to it.
 */
class ShowPackageDialogHandler(
    private val dialog: Dialog,
    private val activity: CustomizeActivity,
    private val item: EmojiModel?,
    private val kind: Int
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        // The package dialog closes before the name dialog opens, so only one of them is on
        // screen.
        dialog.dismiss()
        activity.secondaryItems.clear()
        val nameDialog = Dialog(activity)
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = TextImageEditBaseBinding.inflate(activity.layoutInflater)
        nameDialog.setContentView(binding.root)
        // iconView only closes the name dialog, without reopening the package list.
        AvatarViewUtils.setOnSingleClick(binding.iconView, 200L) { nameDialog.dismiss() }
        // titleText returns to the package list and passes the same item again.
        AvatarViewUtils.setOnSingleClick(binding.titleText, 200L) {
            nameDialog.dismiss()
            activity.showPackageDialog(item)
        }
        AvatarViewUtils.setOnSingleClick(binding.subtitleText, 200L) {
            // The input is trimmed, so a name of only spaces counts as empty, and " Cats " is
            // stored as "Cats".
            val name = binding.inputEdit.text.toString().trim()
            when {
                name.isEmpty() -> activity.showToast(R.string.create_package_name_empty)
                // Names are compared exactly, case included, against the packages
                // AddPackageHandler loaded into primaryItems.
                activity.primaryItems.any { it.name == name } -> activity.showToast(R.string.error_package_exists)
                else -> {
                    // The name dialog closes and the list reopens right after the insert call,
                    // without waiting for any result from it.
                    activity.dataLocalViewModel.insert(name)
                    nameDialog.dismiss()
                    activity.showPackageDialog(item)
                }
            }
        }
        nameDialog.show()
        return Unit
    }
}
