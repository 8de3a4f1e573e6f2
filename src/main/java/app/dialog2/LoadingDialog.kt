/*
 * A non-cancelable dialog that shows the loading layout and has no views, actions or observers of
 * its own. EmojiPreviewDialog shows it and passes it to EmojiImportTask.
 */
package app.dialog2

import android.content.Context
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.base.BaseDialog

class LoadingDialog(context: Context) : BaseDialog(context, 22) {
    override val cancelable: Boolean
        get() = false

    override val layoutID: Int
        get() = R.layout.dialog_loading

    override fun initView() {
    }

    override fun observers() {
    }

    override fun initAction() {
    }
}
