/*
 * Pairs an emoji name with an Android Bitmap held in memory.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

import android.graphics.Bitmap

data class EmojiModel(
    val name: String,
    val bitmap: Bitmap
)
