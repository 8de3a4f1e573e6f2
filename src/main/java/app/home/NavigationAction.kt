package app.home

import android.content.Intent
import app.share.saveImagesToGallery
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import viewext.ViewUtils
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity

/**
 * Type 0 asks for storage permission and passes type 1 as the callback, which saves the loaded
 * images (Constant.emojis) to the gallery and opens the success screen marked "from_download". Other types mark it "from_add_to_package".
 */
class NavigationAction(
    private val fragment: HomeFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                ViewUtils.requestStoragePermission(
                    fragment.requireActivity(),
                    NavigationAction(fragment, 1)
                )
            }
            1 -> {
                saveImagesToGallery(fragment.requireContext(), Constant.emojis)
                fragment.startActivity(
                    Intent(fragment.requireContext(), FemSuccessActivity::class.java)
                        .putExtra("intent_key", "from_download")
                )
            }
            else -> {
                fragment.requireContext().startActivity(
                    Intent(fragment.requireContext(), FemSuccessActivity::class.java)
                        .putExtra(
                            "intent_key",
                            "from_add_to_package"
                        )
                )
            }
        }
        return Unit
    }
}
