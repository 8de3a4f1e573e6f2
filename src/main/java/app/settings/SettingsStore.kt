/*
 * Keeps settings in a Preferences DataStore whose file is named by storeName. On first use it
 * imports a SharedPreferences file of the same name, and a corrupt file is replaced with empty
 * preferences. The store is fetched when the object is constructed, and update writes through it
 * synchronously.
 */
package app.settings

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class SettingsStore(@JvmField val context: Context, @JvmField val storeName: String) {
    @JvmField
    val threadLocal = ThreadLocal<Any?>()

    /**
     * Writes run in an IO scope with a SupervisorJob, so one failed write does not cancel the
     * scope for later ones.
     */
    private val Context.dataStore: DataStore<Preferences> by
    preferencesDataStore(
        name = storeName,
        corruptionHandler =
            ReplaceFileCorruptionHandler(
                produceNewData = {
                    emptyPreferences()
                }),
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, storeName)) },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()))

    @JvmField
    val store: DataStore<Preferences> = context.dataStore

    // Applies the edit and blocks the calling thread until it has been written.
    fun update(transform: (MutablePreferences) -> Unit) {
        // edit hands transform a mutable copy and saves the result as one atomic change.
        runBlocking { store.edit { transform(it) } }
    }

}
