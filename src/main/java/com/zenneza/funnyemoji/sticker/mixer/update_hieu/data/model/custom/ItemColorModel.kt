package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/**
 * Color string with a mutable isSelected flag, false by default.
 */
data class ItemColorModel(
    val color: String,
    var isSelected: Boolean = false
)
