/*
 * Immutable data holder pairing a name with its list of PartAPI entries.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model

data class DataAPI(
    val name: String,
    val parts: List<PartAPI>
)
