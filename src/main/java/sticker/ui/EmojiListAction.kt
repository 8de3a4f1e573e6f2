/*
 * Receives the emoji list of one package, drops its first entry and passes the rest to image
 * downloading. Mode 0 takes the local-entity download path and any other mode takes the URL path.
 * PopupMenuClickListener attaches it as the observer of the view model's emoji queries.
 */
package sticker.ui

import android.widget.PopupWindow
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import app.share.downloadLocalImages
import app.share.downloadUrlImages

class EmojiListAction(
    private val fragment: PackageListFragment,
    private val popup: PopupWindow,
    private val mode: Int
) : (List<Any?>) -> Unit {

    /**
     * Only mode 0 selects the local path, so any other mode, not just 1, is treated as URL
     * strings.
     */
    override fun invoke(models: List<Any?>) = when (mode) {
        0 -> {
            handleAction(models, isWhatsApp = true)
        }

        else -> {
            handleAction(models, isWhatsApp = false)
        }
    }

    private fun handleAction(models: List<Any?>, isWhatsApp: Boolean) {
        when {
            // A list of size 0 or 1 has nothing left after the first entry is dropped, so it shows
            // the error toast and leaves the popup open. For example, 3 entries share 2.
            models.size <= 1 -> {
                fragment.showToast(fragment.getString(R.string.error_emojis_not_found))
            }

            else -> {
                // the first entry is not part of the shared list
                val newModels = ArrayList(models.drop(1))
                val context = fragment.requireContext()
                if (isWhatsApp) {
                    downloadLocalImages(context, newModels as ArrayList<DataLocalEntity>, FragmentCallback(fragment, 0))
                } else {
                    downloadUrlImages(context, newModels as ArrayList<String>)
                }
                // The popup closes only after a download has started, never on the error branch.
                popup.dismiss()
            }
        }
    }
}
