/*
 * Defines the package-tap callback; because it is a fun interface, a Kotlin lambda can implement
 * it.
 */
package listener

import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

/** A tap on a package in the add-to-package list. */
fun interface ItemClickListener {
    fun onClick(packageModel: PackageModel)
}
