/*
 * Runs the entity sheet's package, save and copy buttons, and each type first dismisses that
 * sheet. Type 0 opens a confirmation sheet with the entity's image and the want_copy_text title.
 * Type 1 passes the entity to downloadLocalImages along with a NavigationAction callback. Any
 * other type passes only the entity's URL to downloadUrlImages.
 */
package app.home

import app.sticker.ui.DeferredAction
import app.databinding.ConfirmSheetBinding
import app.dialog.FemBottomSheetDialog
import app.share.downloadLocalImages
import app.share.downloadUrlImages
import viewext.ViewUtils
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity

class PackageDialogAction(
    private val dialog: FemBottomSheetDialog,
    private val fragment: HomeFragment,
    private val entity: DataLocalEntity,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {

            0 -> {
                dialog.dismiss()

                // url and packageName are read out here because DeferredAction type 3 receives
                // them as plain strings, not the entity itself.
                val url: String = entity.url
                val name: String = entity.packageName

                fragment.applyLanguage()
                val binding = ConfirmSheetBinding.inflate(fragment.layoutInflater)
                val tmp = FemBottomSheetDialog(fragment.requireContext())
                tmp.setContentView(binding.root)
                Glide.with(fragment.requireContext()).load(url).into(binding.image)

                binding.titleText.text = fragment.getString(R.string.want_copy_text)

                ViewUtils.setOnDebounceClickListener(
                    binding.btnClose,
                    500L,
                    DialogCloseAction(tmp, 1))
                ViewUtils.setOnDebounceClickListener(
                    binding.btnAction,
                    500L,
                    DeferredAction(tmp, fragment, url, name, 3))

                tmp.setOnDismissListener(DialogDismissListener(fragment, 1))

                tmp.show()
            }
            1 -> {
                dialog.dismiss()
                // The entity goes in as a one-item list. The NavigationAction type 0 callback,
                // when invoked, requests storage permission, then saves Constant.emojis and opens
                // the success screen marked from_download.
                downloadLocalImages(
                    fragment.requireContext(),
                    arrayListOf(entity),
                    NavigationAction(fragment, 0)
                )
            }
            else -> {
                dialog.dismiss()
                // Only the URL is passed, as a one-item list with no callback, so this branch
                // opens no further screen.
                downloadUrlImages(fragment.requireContext(), arrayListOf(entity.url))
            }
        }
        return Unit
    }
}
