package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import app.callback.SplashCallback;

/** What the splash interstitial's load reports to: the manager, the screen and its callback. */
public final class SplashLoadHandler {
    public final AdManager adManager;
    public final Context context;
    public final SplashCallback callback;

    public SplashLoadHandler(AdManager adManager, Context context, SplashCallback callback) {
        this.adManager = adManager;
        this.context = context;
        this.callback = callback;
    }

    // After a timeout the flow has already moved on, so a late failure changes nothing.
    public void onLoadFailed(LoadAdError error) {
        if (adManager.splashTimedOut) {
            return;
        }
        adManager.cancelTimeout();
        adManager.splashLoading = false;
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
