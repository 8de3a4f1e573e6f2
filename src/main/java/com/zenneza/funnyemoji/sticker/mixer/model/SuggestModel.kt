/*
 * Gson reads a JSON type string and a links array into this.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

import com.google.gson.annotations.SerializedName

data class SuggestModel(
    @SerializedName("type") val type: String,
    @SerializedName("links") val links: List<String>,
)
