/*
 * Stand-in for the Google Mobile Ads SDK, whose public API no registry here serves. It does no
 * ad work: initialisation completes at once and every ad load fails with a no-fill error, posted
 * to the main thread, so the app goes on as it does when no ad comes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Unlike the SDK, nothing is set up here and the context is not used: the listener is called
     * on the next main-thread turn, and a null listener is skipped.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    /** Runs the SDK's answer on the main thread, as the real SDK calls back there. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Neither noFill nor post is part of the SDK's MobileAds; the ad classes here use them so that
     * every load fails.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.UNDEFINED_DOMAIN);
    }
}
