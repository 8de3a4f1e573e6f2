/*
 * AdState.nativeAd is a static field, so each event overwrites what the previous one stored, and
 * every reader of AdState sees it.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.callback.NativeAdCallback;

/**
 * Stores the latest native ad in shared state, or null after a load failure.
 */
public final class NativeAdStateListener extends NativeAdCallback {

    @Override
    public final void onNativeAdFailed() {
        // A failure also drops an earlier ad, so readers must handle null.
        AdState.nativeAd = null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdState.nativeAd = nativeAd;
    }
}
