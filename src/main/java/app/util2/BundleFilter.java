/*
 * Removes, in place, every key listed in the static keysToRemove set from a given Bundle. This
 * happens only when the static enabled flag is true, and that flag starts false. Any Throwable is
 * passed to CrashGuard and not rethrown.
 */
package app.util2;

import android.os.Bundle;

import app.safety.CrashGuard;

import java.util.HashSet;

public final class BundleFilter {
    public static final BundleFilter INSTANCE = new BundleFilter();

    public static boolean enabled;

    public static HashSet keysToRemove = new HashSet();

    public static final void stripBlockedKeys(Bundle bundle) {
        // If CrashGuard reports this class as disabled, the bundle is left untouched.
        if (CrashGuard.isDisabled(BundleFilter.class)) return;
        try {
            if (!enabled || bundle == null) return;
            for (Object obj : keysToRemove) {
                // An element that is not a String throws ClassCastException, which is caught
                // below. Removals made before that element stay in effect.
                String key = (String) obj;
                bundle.remove(key);
            }
        } catch (Throwable t) {
            CrashGuard.handleThrowable(BundleFilter.class, t);
        }
    }
}
