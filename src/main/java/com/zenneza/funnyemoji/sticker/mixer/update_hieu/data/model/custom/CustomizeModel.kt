package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/**
 * Holds dataName, avatar and level strings and a LayerListModel list, all defaulting to empty.
 */
data class CustomizeModel(
    val dataName: String = "",
    val avatar: String = "",
    val level: String = "",
    val layerList: ArrayList<LayerListModel> = arrayListOf()
)
