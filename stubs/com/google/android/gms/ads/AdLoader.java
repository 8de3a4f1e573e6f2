/* Stand-in for the Google Mobile Ads SDK (see MobileAds): a native ad load, which never fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never requests anything: it always hands a no-fill failure to MobileAds.post, whereas the
     * SDK requests a native ad that may load.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            MobileAds.post(() -> listener.onAdFailedToLoad(MobileAds.noFill()));
        }
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.listener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
