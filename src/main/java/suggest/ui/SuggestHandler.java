/*
 * Declares the one injection call that fills SuggestFragment's injected fields.
 */
package suggest.ui;

/** Hilt's injector entry point for SuggestFragment: the fragment component implements it. */
public interface SuggestHandler {
    void injectSuggestFragment(SuggestFragment fragment);
}
