package com.zenneza.funnyemoji.sticker.mixer.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 1 with no migrations and no exported schema, so changing the entity's columns needs a
 * version bump and a migration.
 */
@Database(entities = [DataLocalEntity::class], version = 1, exportSchema = false)
abstract class DataLocalDatabase : RoomDatabase() {
    abstract fun dao(): DataLocalDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: DataLocalDatabase? = null
        fun getDatabase(
            context: Context
        ): DataLocalDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context keeps this long-lived singleton from holding an
                // Activity. A thread that waited on the lock takes the instance built meanwhile.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    DataLocalDatabase::class.java,
                    "emoji_local"
                )
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
