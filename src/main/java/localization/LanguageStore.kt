/*
 * Opens the app-private preferences file that holds the chosen language.
 */
package localization

import android.content.Context
import android.content.SharedPreferences

/** The preferences file ("data_share") where the chosen language code stands under "language_key". */
class LanguageStore(context: Context) {
    /**
     * MODE_PRIVATE means only this app can read the file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("data_share", Context.MODE_PRIVATE)
}
