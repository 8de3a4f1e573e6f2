/*
 * Supplies the application context and a PreferencesStore over the private "fem_preferences" file.
 * PreferencesPref opens that same file by the same name, so both see the same values.
 */
package app.modules;

import android.content.Context;

import app.share.PreferencesStore;

/**
 * The app's singleton module: the application context and the preferences store built on it.
 */
public final class AppModule {
    public static final String PREFERENCES_NAME = "fem_preferences";
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public PreferencesStore provideSharedPref() {
        return new PreferencesStore(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }
}
