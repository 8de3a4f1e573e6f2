/*
 * Names a package; url and isSelected are mutable, and selection defaults to false.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class PackageModel(
    val name: String,
    var url: String?,
    var isSelected: Boolean = false
)
