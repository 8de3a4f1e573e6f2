package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/**
 * Color and path strings with a mutable isSelected flag that starts false.
 */
data class ItemColorImageModel(
    val color: String,
    val path: String,
    var isSelected: Boolean = false
)
