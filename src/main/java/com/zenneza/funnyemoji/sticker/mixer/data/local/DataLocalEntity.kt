/*
 * Room row for table emoji_local, pairing an emoji name and URL with a package name.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "emoji_local")
data class DataLocalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val emojiName: String,
    val url: String,
    val packageName: String

)
