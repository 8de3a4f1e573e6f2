package app.permission;

/** Hilt's injector entry point for FemPermissionActivity: the activity component implements it. */
public interface FemPermissionActivityInjector {
}
