/*
 * Logs the paid-event value of an interstitial ad together with its ad unit id through
 * AdClickLogger. Type 0 is tagged with category 1 and every other type with category 2, and each
 * branch writes the value in micros to the debug log.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.utils.AdClickLogger;

public final class InterstitialPaidEventListener implements OnPaidEventListener {
    // 0 logs as a loaded interstitial, any other value as a fetched one.
    public final int type;
    public final Context context;
    public final InterstitialAd interstitialAd;

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        switch (this.type) {
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                String adUnitId = this.interstitialAd.getAdUnitId();
                AdClickLogger.logPaidEvent(this.context, adValue, adUnitId, 2);
                adValue.getValueMicros();
                return;
            case 1:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                String adUnitId3 = this.interstitialAd.getAdUnitId();
                AdClickLogger.logPaidEvent(this.context, adValue, adUnitId3, 2);
                return;
            case 0:
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                String adUnitId4 = this.interstitialAd.getAdUnitId();
                AdClickLogger.logPaidEvent(this.context, adValue, adUnitId4, 1);
                return;
        }
    }

    /**
     * InterstitialLoadCallback passes 0 here for an ad stored before the splash timeout.
     */
    public InterstitialPaidEventListener(Context context, InterstitialAd interstitialAd, int i) {
        this.type = i;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    /**
     * This form always uses type 2, so events log with category 2; the load handler is not stored.
     */
    public InterstitialPaidEventListener(Context context, InterstitialAd interstitialAd, SplashLoadHandler loadHandler) {
        this.type = 2;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }
}
