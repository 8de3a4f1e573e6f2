/*
 * FragmentComponentImpl implements this and sets the fragment's sharedPref.
 */
package app.dialog;

import settings.SettingsFragment;

/** Hilt's injector entry point for the settings fragment: the fragment component implements it. */
public interface DialogHandler {
    void injectSettingsFragment(SettingsFragment fragment);
}
