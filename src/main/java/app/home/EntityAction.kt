/*
 * Handles the home screen's entity data and taps, chosen by type. Type 0 takes a list of
 * DataLocalEntity and either shows it in the icon adapter or swaps to the empty layout. Other
 * types take one entity, store it as the fragment's selectedEntity and open a bottom sheet with
 * its image and close, package, save, copy and share buttons. Each button handler receives the
 * sheet so it can dismiss it.
 */
package app.home

import android.annotation.SuppressLint
import app.databinding.EntityDialogBinding
import app.databinding.ToolbarRowBinding
import app.dialog.FemBottomSheetDialog
import viewext.ViewUtils
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity

class EntityAction(
    private val fragment: HomeFragment,
    private val type: Int,
) : Function1<Any?, Any> {
    /**
     * The lint suppression covers the notifyDataSetChanged call in type 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(value: Any?): Any {
        // Type 0 needs value to be a List, and the cast does not check its elements. Other types
        // need a DataLocalEntity. Any other value throws ClassCastException at the cast.
        when (type) {
            0 -> {
                // An empty list shows the empty layout instead of the icon list
                @Suppress("UNCHECKED_CAST")
                val list = value as List<DataLocalEntity>
                if (list.isNotEmpty()) {
                    // fragment.binding is cast to ToolbarRowBinding on each access. buttonBar and
                    // recyclerList are toggled in opposite directions, so only one of them is
                    // shown.
                    ViewUtils.hide((fragment.binding as ToolbarRowBinding).buttonBar)
                    ViewUtils.show((fragment.binding as ToolbarRowBinding).recyclerList)
                    fragment.iconAdapter.submitList(list)
                    fragment.iconAdapter.notifyDataSetChanged()
                } else {
                    ViewUtils.show((fragment.binding as ToolbarRowBinding).buttonBar)
                    ViewUtils.hide((fragment.binding as ToolbarRowBinding).recyclerList)
                }
            }

            else -> {
                val entity = value as DataLocalEntity
                // selectedEntity is set before the sheet opens, and nothing here clears it when
                // the sheet is dismissed.
                fragment.selectedEntity = entity
                fragment.applyLanguage()
                val tmp: FemBottomSheetDialog = FemBottomSheetDialog(fragment.requireContext())
                val binding = EntityDialogBinding.inflate(fragment.layoutInflater)
                tmp.setContentView(binding.root)
                // Glide loads entity.url asynchronously, so the sheet can appear before its image
                // does.
                Glide.with(fragment.requireContext()).load(entity.url).into(binding.image)

                ViewUtils.setOnDebounceClickListener(binding.btnClose, 500L, DialogCloseAction(tmp, 3))
                // Package, save and copy all go to PackageDialogAction with this sheet and entity,
                // as types 0, 1 and 2. Type 0 opens a confirmation sheet, type 1 starts the local
                // download, and type 2 downloads by URL.
                ViewUtils.setOnDebounceClickListener(
                    binding.btnPackage,
                    500L,
                    PackageDialogAction(tmp, fragment, entity, 0)
                )
                ViewUtils.setOnDebounceClickListener(
                    binding.btnSave,
                    500L,
                    PackageDialogAction(tmp, fragment, entity, 1)
                )
                ViewUtils.setOnDebounceClickListener(
                    binding.btnCopy,
                    500L,
                    PackageDialogAction(tmp, fragment, entity, 2)
                )
                // Share passes no entity: DialogAction type 2 only dismisses this sheet and calls
                // showAddPackageDialog.
                ViewUtils.setOnDebounceClickListener(
                    binding.btnShare,
                    500L,
                    DialogAction(tmp, fragment, 2)
                )

                tmp.setOnDismissListener(DialogDismissListener(fragment, 3))

                tmp.show()
            }
        }
        return Unit
    }
}
