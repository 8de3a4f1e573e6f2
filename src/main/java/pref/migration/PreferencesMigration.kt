/*
 * Merges entries from sharedPrefs.a.all into a copy of preferences, skipping keys that preferences
 * already holds, and returns a second copy built from the result with true. Keys pass only if
 * sharedPrefs.b allows them, and set values are copied before use.
 */
package pref.migration

object PreferencesMigration {

    // Copies the shared preferences entries that are not yet in the preferences into a new frozen copy.
    suspend fun migrate(
        sharedPrefs: f0.e_2,
        preferences: h0.b_2
    ): h0.b_2 {

        val newKeys = preferences.a().keys.map { it.a }

        val oldValues = sharedPrefs.a.all
            .filterKeys { key ->
                val allowed = sharedPrefs.b
                // A null allowed set lets every key through; otherwise only listed keys survive.
                allowed == null || key in allowed
            }
            .mapValues { (_, value) ->
                if (value is Set<*>) value.toSet() else value
            }
            .filterKeys { it !in newKeys }

        val migrated = h0.b_2(preferences.a().toMutableMap(), false)

        for ((key, value) in oldValues) {
            // Values of any type not listed here fall through the when and are not migrated.
            when (value) {
                is String -> migrated.e(h0.e_2(key), value)
                is Int -> migrated.e(h0.e_2(key), value)
                is Long -> migrated.e(h0.e_2(key), value)
                is Boolean -> migrated.e(h0.e_2(key), value)
                is Float -> migrated.e(h0.e_2(key), value)
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    migrated.e(a.a_2.l(key), value as Set<String>)
                }
            }
        }

        return h0.b_2(migrated.a().toMutableMap(), true)
    }
}
