package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom

/** One part in the parts bar: its preview image. */
data class NavigationModel(
    val imageNavigation: String,
    val isSelected: Boolean = false
)
