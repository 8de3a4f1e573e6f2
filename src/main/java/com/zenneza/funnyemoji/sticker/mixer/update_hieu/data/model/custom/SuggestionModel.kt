package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/** A saved avatar's choices: the displayed path of each drawing level. */
data class SuggestionModel(
    val paths: ArrayList<String> = arrayListOf()
)
