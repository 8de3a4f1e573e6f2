package app.intro;

/** Hilt's injector entry point for FemIntroActivity: the activity component implements it. */
public interface FemIntroActivityInjector {
}
