package app.splash;

/** Hilt's injector entry point for FemSplashActivity: the activity component implements it. */
public interface FemSplashActivityInjector {
}
