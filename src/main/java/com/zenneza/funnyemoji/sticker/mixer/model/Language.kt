/*
 * Holds a language's id, Int image, name and code string.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class Language(
    val id: Int,
    val image: Int,
    val name: String,
    val code: String
)
