/*
 * Sends a button click to the dialog's onNegative callback for kind 0, and to onPositive for any
 * other kind.
 */
package app.dialog

import android.view.View

class ClickHandler(
    val owner: ConfirmDialog,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> owner.onNegative?.invoke()
            else -> owner.onPositive?.invoke()
        }
    }
}
