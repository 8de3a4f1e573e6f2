/*
 * Switches the process default locale to a language code and saves the user's choice, returning
 * the new locale.
 */
package app.core.utils

import app.share.PreferencesStore
import java.util.Locale

object LocaleResolver {
    /**
     * The locale for [code], made the default, with [saved] (the code as the user chose it, such
     * as "ur2") kept under [key].
     */
    @JvmStatic
    fun resolveLocale(code: String, pref: PreferencesStore, key: String, saved: String): Locale {
        val locale = Locale(code)
        // The default is process-wide, so every later Locale.getDefault() call sees it.
        Locale.setDefault(locale)
        pref.setString(key, saved)
        return locale
    }
}
