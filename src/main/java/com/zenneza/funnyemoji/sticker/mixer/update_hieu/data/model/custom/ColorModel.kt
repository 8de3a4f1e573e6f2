/*
 * Mutable color and path strings, both defaulting to empty strings.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

data class ColorModel(
    var color: String = "",
    var path: String = "",
)
