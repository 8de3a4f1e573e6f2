/*
 * Supplies the package list screen's two actions by kind: exporting the current images as a
 * sticker pack off the main thread, or building a fresh list adapter whose clicks each create a
 * new handler bound to the fragment.
 */
package sticker.ui

import androidx.lifecycle.lifecycleScope
import app.avatar.InvokeLambda
import app.share.saveBitmapToCache
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.utils.whatsapp.WhatsappSharingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The packages tab's callbacks. Kind 0 runs once a package's images are loaded (Constant.emojis)
 * and hands them to WhatsApp as the app's sticker pack; kind 1 builds the list adapter: a row opens
 * the package (through the ad, PackageStateHandler mode 1), its "more" button the package menu
 * (InvokeLambda kind 2).
 */
class FragmentCallback(private val fragment: PackageListFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = fragment.requireActivity() as WhatsappSharingActivity<*>
            // Copied on the calling thread, so the background work sees a fixed list even if
            // Constant.emojis changes meanwhile.
            val images = ArrayList(Constant.emojis)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Images whose save returns null are dropped, so the pack may hold fewer stickers
                // than images.
                val uris = images.mapNotNull { saveBitmapToCache(activity, it.bitmap, it.name) }
                activity.addToWhatsapp(uris, Constant.RANDOM_IDENTIFIER_FOR_ADDING_STICKER_TO_WHATSAPP, activity.getString(R.string.app_name))
            }
        }
        else -> FemPackageAdapter(
            { model -> PackageStateHandler(fragment, 1)(model) },
            { model, view -> InvokeLambda(fragment, 2)(model, view) }
        )
    }
}
