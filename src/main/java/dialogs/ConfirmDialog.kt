/*
 * Asks before a delete and runs the caller's action only when Yes is chosen.
 */
package dialogs

import android.content.Context
import app.databinding.TwoTextBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseDialog

/** The delete confirmation (dialog_delete): No closes it; Yes closes it and runs onConfirm. */
class ConfirmDialog(context: Context, private val onConfirm: () -> Any?) : BaseDialog(context, 0) {
    override val layoutID: Int = R.layout.dialog_delete
    override val cancelable: Boolean = true

    override fun initView() {}

    override fun initAction() {
        binding<TwoTextBaseBinding>().apply {
            firstText.setOnClickListener { dismiss() }
            secondText.setOnClickListener {
                // The dialog is dismissed before onConfirm runs, so it is already closing when the
                // action starts; whatever onConfirm returns is discarded.
                dismiss()
                onConfirm()
            }
        }
    }

    override fun observers() {}
}
