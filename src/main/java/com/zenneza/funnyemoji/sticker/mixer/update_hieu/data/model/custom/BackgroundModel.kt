/*
 * Image string with a mutable isSelected flag that starts false.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

data class BackgroundModel(
    val image: String,
    var isSelected: Boolean = false
)
