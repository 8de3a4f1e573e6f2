package app.interact;

/** Hilt's injector entry point for FemInteractActivity: the activity component implements it. */
public interface FemInteractActivityInjector {
}
