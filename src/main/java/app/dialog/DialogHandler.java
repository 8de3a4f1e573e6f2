package app.dialog;

/** Hilt's injector entry point for the settings fragment: the fragment component implements it. */
public interface DialogHandler {
}
