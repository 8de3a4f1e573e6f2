/* Stand-in for the Google Mobile Ads SDK (see MobileAds): a banner view, whose load never fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always ends in a no-fill failure; the SDK instead requests a banner that may load.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            MobileAds.post(() -> listener.onAdFailedToLoad(MobileAds.noFill()));
        }
    }
}
