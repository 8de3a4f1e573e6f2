/*
 * An immutable pair of a display name and a URI string.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

data class TypeMixerModel(
    val name: String,
    val uriString: String
)
