package app.home;

/** Hilt's injector entry point for HomeFragment: the fragment component implements it. */
public interface HomeHandler {
    void injectHomeFragment(HomeFragment fragment);
}
