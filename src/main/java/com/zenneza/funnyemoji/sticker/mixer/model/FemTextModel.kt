/*
 * Wraps a single Int so it compares and copies by value.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class FemTextModel(
    val value: Int
)
