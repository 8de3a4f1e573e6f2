package app.ui;

/** Hilt's injector entry point for FemMainActivity: the activity component implements it. */
public interface FemMainActivityInjector {
}
