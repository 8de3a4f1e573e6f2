/*
 * Gson maps the JSON keys id, category, type, link and name onto same-named immutable properties
 * of one item.
 */
package com.zenneza.funnyemoji.sticker.mixer.model

import com.google.gson.annotations.SerializedName

data class DataRemoteModel(
    @SerializedName("id") val id: Int,
    @SerializedName("category") val category: String,
    @SerializedName("type") val type: String,
    @SerializedName("link") val link: String,
    @SerializedName("name") val name: String
)
