/*
 * Applies a language code saved in the "data_share" preferences to a context's resources, and
 * offers helpers for posting work to the main thread and hiding the keyboard. applySavedLanguage
 * reads the code through getLanguage, then sets the process default locale and the shared locale
 * field, and writes the code back. Subclasses implement prepare and release and may override
 * onReset and isEnabled.
 */
package app.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import java.util.Locale

abstract class AppUtils {
    companion object {
        @JvmField
        var locale: Locale? = null

        @JvmStatic
        fun postToMainThread(runnable: Runnable) {
            val handler = Handler(Looper.getMainLooper())
            // A zero delay still queues the runnable behind pending main-thread messages instead
            // of running it inline.
            handler.postDelayed(runnable, 0)
        }

        private fun getLanguage(c: Context): String {
            val shref: SharedPreferences =
                c.getSharedPreferences("data_share", 0)
            val language = shref.getString("language_key", "")
            // A missing entry yields an empty string, which applySavedLanguage treats as no saved
            // choice.
            return language ?: ""
        }

        private fun setPreferenceScreenLanguage(c: Context, code: String) {
            val editor: SharedPreferences.Editor =
                c.getSharedPreferences("data_share", 0).edit()
            editor.putString("language_key", code)
            editor.apply() //commit can also be used
        }

        /** Hides the keyboard of the activity's focused view, if any. */
        @JvmStatic
        fun hideKeyboard(activity: android.app.Activity) {
            activity.currentFocus?.let { viewext.ViewUtils.hideKeyboard(it) }
        }

        @JvmStatic
        fun applySavedLanguage(context: Context) {
            val code = getLanguage(context)

            // With no saved code, the resources take the current JVM default locale.
            if (code.isEmpty()) {
                val config = Configuration()
                val defaultLocale = Locale.getDefault()
                Locale.setDefault(defaultLocale)
                config.setLocale(defaultLocale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            } else if (code.equals("", ignoreCase = true)) {
                return
            } else {
                // The code becomes the language alone, so "fr" gives a locale with no country.
                locale = Locale(code)
                setPreferenceScreenLanguage(context, code)
                Locale.setDefault(locale!!)
                val config = Configuration()
                config.setLocale(locale)
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics,
                )
            }
        }
    }


    open val isEnabled: Boolean
        get() = false

    abstract fun prepare()

    open fun onReset() {}

    abstract fun release()
}
