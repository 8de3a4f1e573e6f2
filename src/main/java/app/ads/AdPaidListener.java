package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.core.utils.AdClickLogger;

/** Logs the revenue of an app-open ad that its load callback holds (kind 7: the splash slot). */
public final class AdPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AppOpenLoadCallback callback;
    public final AppOpenAd ad;

    public AdPaidListener(int kind, AppOpenLoadCallback callback, AppOpenAd ad) {
        this.kind = kind;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdClickLogger.logPaidEvent(callback.manager.application, adValue, ad.getAdUnitId(), 5);
    }
}
