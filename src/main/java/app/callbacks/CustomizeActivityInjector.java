package app.callbacks;

/** Hilt's injector entry point for CustomizeActivity: the activity component implements it. */
public interface CustomizeActivityInjector {
}
