/*
 * Holds a banner's id, Int background, title and button text.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class Banner(
    val id: Int,
    val imageBackground: Int,
    val textTitle: String,
    val textButton: String
)
