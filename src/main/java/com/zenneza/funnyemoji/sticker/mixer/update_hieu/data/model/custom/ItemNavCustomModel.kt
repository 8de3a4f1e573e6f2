package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/**
 * One entry of a part's item list: an image path (or NONE_LAYER / RANDOM_LAYER), the part's
 * drawing level and bar position, and with colours the item's image in each colour.
 */
data class ItemNavCustomModel(
    val path: String,
    val positionCustom: Int,
    val positionNavigation: Int,
    val selected: Boolean = false,
    val listImageColor: ArrayList<ItemColorImageModel> = arrayListOf()
)
