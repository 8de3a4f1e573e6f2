/*
 * Toggles a package's selection in the add-to-package dialog and keeps Create enabled only while
 * something is ticked.
 */
package listeners

import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import databinding.DialogAddPackageBinding
import listener.ItemClickListener

/** A tap on a package in the customize screen's package list ticks or unticks it; Create needs one. */
class PackageTickListener(
    private val activity: CustomizeActivity,
    private val flag: Boolean,
    private val binding: DialogAddPackageBinding,
    private val kind: Int
) : ItemClickListener {
    override fun onClick(packageModel: PackageModel) {
        // Example: a first tap ticks the package and adds it, and a second tap unticks it and
        // removes it.
        packageModel.isSelected = !packageModel.isSelected
        if (packageModel.isSelected) activity.secondaryItems.add(packageModel) else activity.secondaryItems.remove(packageModel)
        // This is recomputed on every tap, so unticking the last package disables Create again.
        binding.btnCreate.isEnabled = activity.secondaryItems.isNotEmpty()
    }
}
