package draw.tools;

/** Hilt's injector entry point for FemDrawActivity: the activity component implements it. */
public interface FemDrawActivityInjector {
}
