/*
 * Wraps SharedPreferences. It reads strings with a null default, writes either a true boolean flag
 * or a string, and saves each write with asynchronous apply().
 */
package app.share

import android.content.SharedPreferences

class PreferencesStore(
    val prefs: SharedPreferences,
) {
    fun getString(key: String?): String? {

        return prefs.getString(key, null)

    }

    fun setFlag(key: String?) {
        val editor = prefs.edit()
        editor.putBoolean(key, true)
        editor.apply()
    }

    fun setString(key: String?, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
