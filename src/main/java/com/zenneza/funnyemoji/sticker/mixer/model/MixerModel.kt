/*
 * Gson reads the JSON key emojiName into name; date, emojiUnicode and type map by matching names.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

import com.google.gson.annotations.SerializedName

data class MixerModel(
    @SerializedName("emojiName")
    val name: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("emojiUnicode")
    val emojiUnicode: String,
    @SerializedName("type")
    val type: String,
)
