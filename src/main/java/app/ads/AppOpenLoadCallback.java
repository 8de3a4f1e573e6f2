/*
 * Receives the result of an app-open ad load and stores it in the shared AppOpenManager. A loaded
 * ad goes into the splash slot or the resume slot, along with its load time, which isAdAvailable
 * later checks against the four-hour window. Both outcomes clear the static isLoadingAd flag so
 * that fetchAd can start another request. Only non-splash loads log analytics events, tagged with
 * the position counter that fetchAd advanced.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.analytics.AnalyticsLogger;
import app.listeners.PaidEventListener;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;
    /**
     * Selects which ad slot and load-time field are written, and whether analytics events are
     * logged.
     */
    public final boolean isSplash;

    public AppOpenLoadCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        // Cleared before anything else, because fetchAd refuses to start a new load while this is
        // true.
        AppOpenManager.isLoadingAd = false;
        Log.d(AppOpenManager.LOG_TAG, "onAppOpenAdLoaded: isSplash = " + isSplash);
        if (isSplash) {
            manager.splashAd = ad;
            ad.setOnPaidEventListener(new CallbackDispatcher(7, this, ad));
            // Milliseconds since the epoch. isAdAvailable(true) treats the ad as usable while now
            // minus this value is under 14,400,000 ms.
            manager.splashLoadTime = (new Date()).getTime();
        } else {
            // fetchAd increments this counter when the load starts; the success event logs that value.
            Bundle bundle = new Bundle();
            bundle.putInt("ad_open_position", AnalyticsLogger.adOpenPosition);
            AnalyticsLogger.logEvent(manager.application.getApplicationContext(), "ad_open_load_success", bundle);
            manager.appOpenAd = ad;
            ad.setOnPaidEventListener(new PaidEventListener(12));
            manager.appOpenLoadTime = (new Date()).getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AppOpenManager.isLoadingAd = false;
        Log.d(AppOpenManager.LOG_TAG, "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + loadAdError.getMessage());
        // Runs for splash and resume failures alike, closing any full-screen dialog the manager
        // still holds.
        manager.dismissDialog();
        if (!isSplash) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_open_position", String.valueOf(AnalyticsLogger.adOpenPosition));
            bundle.putString("ad_error_domain", String.valueOf(loadAdError.getDomain()));
            bundle.putString("ad_error_code", String.valueOf(loadAdError.getCode()));
            bundle.putString("ad_error_message", loadAdError.getMessage());
            bundle.putString("ad_error_response", String.valueOf(loadAdError.getResponseInfo()));
            ConnectivityManager connectivityManager = (ConnectivityManager) manager.application.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports "true" only when an active network exists and reports itself connected, and
            // "false" when there is no active network.
            boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
            bundle.putString("internet_status", String.valueOf(isConnected));
            AnalyticsLogger.logEvent(manager.application.getApplicationContext(), "ad_open_load_failed", bundle);
        }
    }

}
