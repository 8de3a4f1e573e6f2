/*
 * A cancelable dialog that shows the dialog_disable_telegram layout and dismisses itself when its
 * title text is clicked. onConfirm is never called by a click; it runs only when BaseDialog calls
 * observers.
 */
package app.dialog2

import android.content.Context
import com.zenneza.funnyemoji.sticker.mixer.R
import app.databinding.TextBaseBinding
import viewext.clicks
import com.zenneza.funnyemoji.sticker.mixer.base.BaseDialog

class ConfirmDialog(context: Context) : BaseDialog(context, 20) {
    var onConfirm: (() -> Unit)? = null
    override val cancelable: Boolean
        get() = true

    override val layoutID: Int
        get() = R.layout.dialog_disable_telegram

    override fun initView() {
    }

    override fun initAction() {
        binding<TextBaseBinding>().apply {
            titleText.clicks(500) {
                dismiss()
            }
        }
    }

    override fun observers() {
        // This runs when observers runs, so onConfirm must be set before then to have any effect.
        onConfirm?.invoke()
    }
}
