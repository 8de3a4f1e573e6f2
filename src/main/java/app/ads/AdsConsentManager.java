package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsConsentManager {
    public final Activity activity;
    /**
     * Set by the first consent callback to run and never reset here.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    // True when no TCF purpose string is stored or the first purpose is granted.
    public static boolean hasAdConsent(Context context) {
        String s = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("IABTCF_PurposeConsents", "");
        // Index 0 holds purpose 1. An empty or missing string counts as consent.
        return s.isEmpty() || String.valueOf(s.charAt(0)).equals("1");
    }
}
