/*
 * Receives the result of a splash interstitial load and reports it to the SplashLoadHandler it was
 * built with. A failure logs the message and passes the error to the handler. A success, while the
 * splash has not timed out, stores the ad on AdManager and shows it at once if the delayed-show
 * runnable has already set showWhenLoaded. The loaded ad also gets listeners that log its paid
 * value.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;

import app.callback.AdFlowCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0 for the splash load, 1 for the internal loader, others for the custom event.
    public final int type;

    // The load handler, ad unit id or custom event listener, depending on the type.
    public final Object target;

    // The context, internal loader or custom event, depending on the type.
    public final Object host;

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            default:
                Log.i("Admob", loadAdError.getMessage());
                ((SplashLoadHandler) this.target).onLoadFailed(loadAdError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            default:
                SplashLoadHandler loadHandler = (SplashLoadHandler) this.target;
                Context context = (Context) loadHandler.context;
                // The current time is used only in the log line, next to the timeout flag.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                AdManager adManager = (AdManager) loadHandler.adManager;
                Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + timeInMillis + "     time limit:" + adManager.splashTimedOut);
                // After a timeout the ad is not stored, because SplashAdTimeoutRunnable has
                // already shown a stored ad or continued the flow.
                if (!adManager.splashTimedOut) {
                    if (interstitialAd != null) {
                        adManager.splashInterstitial = interstitialAd;
                        if (adManager.showWhenLoaded) {
                            AdManager.showSplashInterstitial(adManager, (Activity) context, (AdFlowCallback) loadHandler.callback);
                            Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
                        }
                    }
                    if (interstitialAd != null) {
                        // In the on-time branch, a type 0 listener logs paid events with category
                        // 1.
                        interstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(context, interstitialAd, 0));
                    }
                }
                Context context2 = (Context) this.host;
                // This line runs even after a timeout and is the last listener set, using type 2,
                // which logs with category 2.
                interstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(context2, interstitialAd, loadHandler));
                return;
        }
    }

    /**
     * Type is fixed to 0, and the context is kept as host for the final paid listener.
     */
    public InterstitialLoadCallback(SplashLoadHandler loadHandler, Context context) {
        this.type = 0;
        this.target = loadHandler;
        this.host = context;
    }
}
