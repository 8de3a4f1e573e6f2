/*
 * Handles a tap on an entry of a package's popup menu. Mode 0 observes the package's local emojis
 * and mode 1 its URL emojis, each feeding EmojiListAction with the same mode. Any other mode
 * closes the popup and asks for confirmation.
 */
package sticker.ui

import android.view.View
import android.widget.PopupWindow
import app.avatar.DispatchLambda
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import dialogs.ConfirmDialog

class PopupMenuClickListener(
    private val fragment: PackageListFragment,
    private val model: PackageModel,
    private val popup: PopupWindow,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Fixes mode 2, which reaches the confirmation branch of onClick.
     */
    constructor(popup: PopupWindow, fragment: PackageListFragment, model: PackageModel) :
        this(fragment, model, popup, 2)

    override fun onClick(v: View) = when (mode) {

        0 -> {
            // The observer is bound to the fragment's view lifecycle and is keyed by the package
            // name.
            fragment.viewModel.getEmojis(model.name).observe(
                fragment.viewLifecycleOwner,
                EmojiListAction(fragment, popup, 0)
            )
        }

        1 -> {
            fragment.viewModel.getUrlEmoji(model.name).observe(
                fragment.viewLifecycleOwner,
                EmojiListAction(fragment, popup, 1)
            )
        }

        else -> {
            // The popup is dismissed before the dialog opens, so both are never shown together.
            popup.dismiss()
            val context = fragment.requireContext()
            ConfirmDialog(context, DispatchLambda(4, fragment, model)).show()
        }
    }
}
