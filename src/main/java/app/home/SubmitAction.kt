/*
 * Validates a new package name from the new-package sheet and adds it. host, peer and value are
 * untyped and cast for each type. Type 0 treats them as the sheet binding, the HomeFragment and
 * the sheet, while any other type returns null and does nothing.
 */
package app.home

import android.text.TextUtils
import app.databinding.BsNewPackageBinding
import app.dialog.FemBottomSheetDialog
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

class SubmitAction(
    private val host: Any,
    private val peer: Any,
    private val value: Any,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val binding = host as BsNewPackageBinding
                val fragment = peer as HomeFragment
                val items = fragment.items
                val dialog = value as FemBottomSheetDialog
                // The text is trimmed first, so a name made only of spaces counts as empty, and "
                // a " is checked as "a".
                val text = binding.edt.text.toString().trim()
                if (!TextUtils.isEmpty(text)) {
                    // The match is exact and case-sensitive. On a duplicate, a toast is shown and
                    // the sheet stays open with the text still in it.
                    for (packageModel in items) {
                        if (packageModel.name == text) {
                            fragment.showToast(fragment.getString(R.string.package_exist))
                            return Unit
                        }
                    }

                    // The new PackageModel is put at index 0 of the fragment's items and also
                    // passed to viewModel.insert, so the visible list and the stored data are
                    // updated by separate calls.
                    items.add(
                        0,
                        PackageModel(
                            text,
                            null
                        )
                    )
                    fragment.viewModel.insert(text)

                } else {
                    fragment.showToast(fragment.getString(R.string.please_enter_package_name))
                    return Unit
                }

                // This runs only for an accepted name. The add-package dialog is opened before the
                // new-package sheet is dismissed.
                fragment.showAddPackageDialog()

                dialog.dismiss()
            }

            // Same flow as type 0, but for FemMyPackageDetailActivity: it reports through notify
            // and reopens its options dialog.
            // The other types stand in SubmitActionRest.kt until their screens' parts are in the build.
            else -> return null
        }
        return Unit
    }
}
