package app.language2;

/** Hilt's injector entry point for FemLanguageActivity: the activity component implements it. */
public interface FemLanguageActivityInjector {
}
