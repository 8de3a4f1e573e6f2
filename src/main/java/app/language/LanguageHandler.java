/*
 * Declares how the fragment component injects a LanguageFragment.
 */
package app.language;

/** Hilt's injector entry point for LanguageFragment: the fragment component implements it. */
public interface LanguageHandler {
    void injectLanguageFragment(LanguageFragment fragment);
}
