package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/**
 * One part of an avatar: positionCustom is its drawing level (the row of its "row-col" folder),
 * positionNavigation its place in the parts bar (the column), imageNavigation its preview.
 */
data class LayerListModel(
    val positionCustom: Int = 0,
    val positionNavigation: Int = 0,
    val imageNavigation: String = "",
    val layer: ArrayList<LayerModel> = arrayListOf()
)
