/*
 * Runs one of the home screen's bottom-sheet button actions, chosen by type. Type 0 swaps the
 * current sheet for a new-package sheet and wires its close, cancel and OK buttons to their
 * handlers. Every other type dismisses the given sheet and calls showAddPackageDialog.
 */
package app.home

import app.databinding.BsNewPackageBinding
import app.dialog.FemBottomSheetDialog
import viewext.ViewUtils

class DialogAction(
    private val dialog: FemBottomSheetDialog,
    private val fragment: HomeFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when(type) {
            0 -> {

                // The calling sheet is dismissed and applyLanguage runs before the new layout is
                // inflated, so the new sheet is built after the language is applied.
                dialog.dismiss()

                fragment.applyLanguage()

                val tmp: FemBottomSheetDialog =
                    FemBottomSheetDialog(fragment.requireContext())
                val binding = BsNewPackageBinding.inflate(fragment.layoutInflater)
                tmp.setContentView(binding.root)
                binding.tvTitle.isSelected = true
                binding.btnCancel.isSelected = true

                // Tapping the background and pressing IME Done both hide the keyboard.
                // EditorActionHandler type 0 consumes only Done and returns false for other
                // actions.
                binding.layout.setOnClickListener(HideKeyboardClickListener(binding, 0))

                binding.edt.setOnEditorActionListener(EditorActionHandler(binding, 0))

                ViewUtils.setOnDebounceClickListener(
                    binding.btnClose,
                    500L,
                    DialogCloseAction(tmp, 2))

                // Cancel reuses this class with type 1, which dismisses the new sheet and returns
                // to the add-package dialog.
                ViewUtils.setOnDebounceClickListener(
                    binding.btnCancel,
                    500L,
                    DialogAction(tmp, fragment, 1))

                // OK hands the binding, fragment and sheet to SubmitAction type 0, which dismisses
                // the sheet only when the typed name is accepted.
                ViewUtils.setOnDebounceClickListener(
                    binding.btnOK,
                    500L,
                    SubmitAction(binding, fragment, tmp, 0))

                tmp.setOnDismissListener(DialogDismissListener(fragment, 2))

                tmp.show()

            }
            // Type 1 and the else branch run the same steps. EntityAction's share button passes
            // type 2, so it ends up here too.
            1 -> {

                dialog.dismiss()
                fragment.showAddPackageDialog()

            }
            else -> {

                dialog.dismiss()
                fragment.showAddPackageDialog()

            }
        }
        // The result carries no data; Unit only fills the Function0<Any> return type.
        return Unit
    }
}
