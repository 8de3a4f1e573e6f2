package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/** One item of a part: its image, and with isMoreColors the same item in each colour. */
data class LayerModel(
    val image: String = "",
    val isMoreColors: Boolean = false,
    val listColor: ArrayList<ColorModel> = arrayListOf()
)
