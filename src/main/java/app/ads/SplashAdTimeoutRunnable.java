/*
 * Runs a delayed task for the splash interstitial in one of two modes. As a timeout (type 0) it
 * marks the splash as timed out, so a later successful load is no longer stored, and then either
 * shows an ad that has already loaded or continues the flow. As a delayed show (other types) it
 * shows the ad if one is loaded, or otherwise sets showWhenLoaded so InterstitialLoadCallback
 * shows it when it arrives.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.callback.AdFlowCallback;

public final class SplashAdTimeoutRunnable implements Runnable {
    // 0 handles the load timeout, any other value the delayed show.
    public final int type;
    public final AdManager adManager;
    public final Context context;
    public final AdFlowCallback callback;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            default:
                AdManager adManager = this.adManager;
                AdManager adManager2 = adManager;
                if (adManager2.splashInterstitial != null) {
                    Log.d("Admob", "loadSplashInterAds:show ad on delay ");
                    AdManager.showSplashInterstitial(adManager2, (Activity) this.context, this.callback);
                    return;
                }
                Log.d("Admob", "loadSplashInterAds: delay validate");
                // The ad has not loaded yet, so this flag asks InterstitialLoadCallback to show it
                // if loading succeeds before the timeout.
                adManager.showWhenLoaded = true;
                return;
            case 0:
                AdManager adManager3 = this.adManager;
                AdManager adManager4 = adManager3;
                Log.e("Admob", "loadSplashInterstitalAds: on timeout");
                // The flag is set before the ad is checked, so from this point
                // InterstitialLoadCallback ignores late loads.
                adManager3.splashTimedOut = true;
                if (adManager4.splashInterstitial != null) {
                    Log.i("Admob", "loadSplashInterstitalAds:show ad on timeout ");
                    AdManager.showSplashInterstitial(adManager4, (Activity) this.context, this.callback);
                    return;
                } else {
                    AdFlowCallback splashCallback = this.callback;
                    // With a null callback nothing continues and splashLoading stays true.
                    if (splashCallback != null) {
                        splashCallback.getClass();
                        splashCallback.onNextAction();
                        adManager3.splashLoading = false;
                    }
                    return;
                }
        }
    }

    public SplashAdTimeoutRunnable(AdManager adManager, Context context, AdFlowCallback callback, int i) {
        this.type = i;
        this.adManager = adManager;
        this.context = context;
        this.callback = callback;
    }
}
