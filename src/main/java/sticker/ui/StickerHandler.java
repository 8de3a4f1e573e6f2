/*
 * Declares the one injection call that fills PackageListFragment's injected fields.
 */
package sticker.ui;

/** Hilt's injector entry point for PackageListFragment: the fragment component implements it. */
public interface StickerHandler {
    void injectPackageListFragment(PackageListFragment fragment);
}
