package app.success;

/** Hilt's injector entry point for FemSuccessActivity: the activity component implements it. */
public interface FemSuccessActivityInjector {
}
