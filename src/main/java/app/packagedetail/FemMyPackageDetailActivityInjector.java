package app.packagedetail;

/** Hilt's injector entry point for FemMyPackageDetailActivity: the activity component implements it. */
public interface FemMyPackageDetailActivityInjector {
}
