/*
 * Every kind dismisses the held sheet. Returning Unit lets the object serve wherever a () -> Any
 * callback is taken.
 */
package app.home

import app.dialog.FemBottomSheetDialog

/** A sheet's close button: kind 1 the delete confirmation, 2 the new-package sheet, 3 the icon sheet. */
class DialogCloseAction(private val dialog: FemBottomSheetDialog, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        dialog.dismiss()
        return Unit
    }
}
