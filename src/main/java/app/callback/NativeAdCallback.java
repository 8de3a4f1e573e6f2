/*
 * Extends the SDK's AdListener and its native-ad loaded listener, so one object receives both the
 * loaded ad and the failure. The loaded callback itself stays abstract for subclasses.
 */
package app.callback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native-ad callback base: a loaded ad goes to onNativeAdLoaded, a failed load to
 * onNativeAdFailed, which tries the next ad unit (loadNext) unless a subclass does otherwise.
 */
public abstract class NativeAdCallback extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Empty by default, so a failure ends here unless a subclass supplies the next load.
     */
    public void loadNext() {
    }

    public void onNativeAdFailed() {
        loadNext();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The LoadAdError details are dropped, and only the fact of failure is passed on.
        onNativeAdFailed();
    }
}
