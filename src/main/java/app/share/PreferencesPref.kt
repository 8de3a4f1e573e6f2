/*
 * Opens "fem_preferences" in private mode by the name AppModule holds, which is the same file its
 * PreferencesStore reads.
 */
package app.share

import android.content.Context
import android.content.SharedPreferences
import app.modules.AppModule

/** The app's preferences file, for screens that read it without the injected store. */
class PreferencesPref(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(AppModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
}
