/*
 * Pairs an Int image with a title string for one item.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class Intro(
    val image: Int,
    val title: String
)
