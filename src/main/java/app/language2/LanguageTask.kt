/*
 * Carries out one of the language screen's actions, chosen by kind, when invoked with no
 * arguments. Kind 0 creates a LanguageStore and kind 1 creates the list adapter; both objects are
 * returned to the caller. Kind 2 is the confirm action: it saves the chosen code to two preference
 * stores, applies it to the activity's resources and moves on to the main or intro screen. Any
 * other kind just closes the screen. The confirm path casts activity.listHelper.value to
 * LanguageStore, so that value must already hold one.
 */
package app.language2

import com.zenneza.funnyemoji.sticker.mixer.R
import app.lambda.DispatchLambda
import app.core.utils.LocaleResolver
import localization.LanguageStore
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemLanguageAdapter
import com.zenneza.funnyemoji.sticker.mixer.model.Language
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import android.content.Intent
import android.content.res.Configuration

// kind selects which of the language screen's callbacks this instance runs
class LanguageTask(
        val activity: FemLanguageActivity,
        val kind: Int,
) : () -> Any {

    /**
     * Kinds 0 and 1 return the object they create; every other kind runs only for its side effects
     * and returns Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return LanguageStore(activity)
            }
            1 -> {
                // At runtime the cast checks only the one-argument function interface, because the
                // Language parameter and Unit result types are erased.
                @Suppress("UNCHECKED_CAST")
                return FemLanguageAdapter(DispatchLambda(activity, 7) as (Language) -> Unit)
            }
            2 -> {
                // With nothing selected, the user sees the choose_language_first message and the
                // screen stays open.
                if (!activity.languageSelected) {
                    val string = activity.getString(R.string.choose_language_first)
                    activity.notify(string)
                } else {
                    activity.sharedPref.setFlag("SHAREDPREF_FIRST_TIME_LANGUAGE")
                    val code = activity.selectedCode
                    // A null or empty selection falls back to the first entry of getLanguages().
                    // That code is written under both SHAREDPREF_LANGUAGE_CODE and the store's
                    // language_key, so getLanguages() must not be empty.
                    if (code == null || code.isEmpty()) {
                        activity.sharedPref.setString("SHAREDPREF_LANGUAGE_CODE", activity.getLanguages()
                            .get(0).code)
                        val store = (activity.listHelper.value as LanguageStore)
                        val defaultCode = activity.getLanguages().get(0).code
                        val editor = store.prefs.edit()
                        editor.putString("language_key", defaultCode)
                        editor.apply()
                    } else {
                        activity.sharedPref.setString("SHAREDPREF_LANGUAGE_CODE", code)
                        val store = (activity.listHelper.value as LanguageStore)
                        val editor = store.prefs.edit()
                        editor.putString("language_key", code)
                        editor.apply()
                    }
                    // The launching intent carries intent_key_language with that same string as
                    // its value on this path, which then leads back to FemMainActivity; otherwise
                    // the flow continues to FemIntroActivity.
                    if (activity.getIntent()
                            .getStringExtra("intent_key_language") == "intent_key_language"
                    ) {
                        // Without an explicit selection the screen only closes here; the fallback
                        // code saved above is not applied to the resources.
                        if (code == null || code.isEmpty()) {
                            activity.finish()
                        } else {
                            val sharedPref = activity.sharedPref
                            val saved = sharedPref.prefs
                                .getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
                            var str = saved
                            // "ur2" is mapped to "ur" for locale lookup, while the saved value is
                            // still passed on. For example, saved "ur2" leads to
                            // resolveLocale("ur", sharedPref, key, "ur2").
                            if (saved.equals("ur2")) {
                                str = "ur"
                            }
                            // An empty code skips the update, so the resources keep their current
                            // configuration.
                            if (!str.equals("", ignoreCase = true)) {
                                val locale = LocaleResolver.resolveLocale(str, sharedPref,
                                    "SHAREDPREF_LANGUAGE_CODE", saved)
                                // A fresh Configuration carries only the locale into
                                // updateConfiguration, which applies it to this activity's
                                // Resources.
                                val configuration = Configuration()
                                configuration.locale = locale
                                activity.getResources()
                                    .updateConfiguration(configuration,
                                        activity.getResources().getDisplayMetrics())
                            }
                            val intent = Intent(activity,
                                FemMainActivity::class.java)
                            intent.putExtra("intent_key_language",
                                "intent_key_language")
                            // finishAffinity closes the activities of this task's affinity, and
                            // the main screen then starts with the extra marking a language
                            // change.
                            activity.finishAffinity()
                            activity.startActivity(intent)
                        }
                    } else {
                        // This applies the same locale steps as the branch above, on the path that
                        // leads to the intro screen.
                        val sharedPref2 = activity.sharedPref
                        val saved2 = sharedPref2.prefs
                            .getString("SHAREDPREF_LANGUAGE_CODE", null) ?: "en"
                        var str2 = saved2
                        if (saved2.equals("ur2")) {
                            str2 = "ur"
                        }
                        if (!str2.equals("", ignoreCase = true)) {
                            val locale2 = LocaleResolver.resolveLocale(str2, sharedPref2,
                                "SHAREDPREF_LANGUAGE_CODE", saved2)
                            val configuration2 = Configuration()
                            configuration2.locale = locale2
                            activity.getResources()
                                .updateConfiguration(configuration2,
                                    activity.getResources().getDisplayMetrics())
                        }
                        activity.goTo(activity, FemIntroActivity::class.java)
                        // Finishing after goTo removes this screen from the back stack.
                        activity.finish()
                    }
                }
                return Unit
            }
            else -> {
                // Any unknown kind falls back to simply closing the screen.
                activity.finish()
                return Unit
            }
        }
    }
}
