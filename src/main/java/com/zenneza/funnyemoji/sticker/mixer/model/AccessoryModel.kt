/*
 * Pairs an accessory's name and path; key defaults to empty.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class AccessoryModel(
    val name: String,
    val key: String = "",
    val path: String
)
