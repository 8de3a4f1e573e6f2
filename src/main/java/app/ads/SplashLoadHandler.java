/*
 * Handles a failed splash interstitial load through AdManager's shared fields. Unless the splash
 * wait has already timed out, it cancels the timeout, clears the loading flag and moves the flow
 * on through the callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import app.callback.AdFlowCallback;

/** What the splash interstitial's load reports to: the manager, the screen and its callback. */
public final class SplashLoadHandler {
    public final AdManager adManager;
    public final Context context;
    public final AdFlowCallback callback;

    public SplashLoadHandler(AdManager adManager, Context context, AdFlowCallback callback) {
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
        // splashLoading is already false by the time onNextAction runs the next step.
        adManager.splashLoading = false;
        // With a null callback the flags are still reset, and only the next action is skipped.
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
