/*
 * Immutable record of five fields, all strings except the Int quantity.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model

data class PartAPI(
    val position: String,
    val parts: String,
    val colorArray: String,
    val quantity: Int,
    val level: String
)
