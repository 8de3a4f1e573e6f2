package app.nointernet;

/** Hilt's injector entry point for FemNoInternetActivity: the activity component implements it. */
public interface FemNoInternetActivityInjector {
}
