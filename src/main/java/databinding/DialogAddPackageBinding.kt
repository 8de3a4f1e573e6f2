/*
 * Wraps the generated add-to-package binding and renames its views for the customize screen's
 * code.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.DialogAddToPackageBinding

/** The customize screen's names for the add-to-package dialog's views. */
class DialogAddPackageBinding(private val binding: DialogAddToPackageBinding) : ViewBinding {
    /**
     * btnCreate and saveButton both return btnAdd, so enabling either one enables the same button.
     */
    val btnCreate get() = binding.btnAdd
    val saveButton get() = binding.btnAdd
    val tvTitle get() = binding.tvTitle
    val tvNewPackage get() = binding.tvSubTitle
    val tvCreate get() = binding.tvAdd
    val rvPackage get() = binding.rcvPackage
    val btnClose get() = binding.btnClose
    val btnNewPackage get() = binding.btnNewPackage

    override fun getRoot() = binding.root

    companion object {
        /**
         * parent and attach are ignored; the layout is always inflated with no parent and is never
         * attached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogAddPackageBinding(DialogAddToPackageBinding.inflate(inflater))
    }
}
