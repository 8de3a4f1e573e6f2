/*
 * Ad event listener whose behaviour depends on mode; the only constructor shown sets mode 0 with a
 * frame layout container and a draw-activity owner. In mode 0 a click goes to the base listener
 * first and is then logged against the owner and ad unit id. A load failure is logged and empties
 * the container. Any other mode only forwards clicks to the base class and ignores failures.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.utils.AdClickLogger;

import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Mode 0 comes from the FemDrawActivity constructor; mode 1, from a Google Mobile Ads internal,
 * stands in NativeAdListenerRest.java. The types of owner and container follow the mode.
 */
public final class NativeAdListener extends AdListener {
    public final String adUnitId;
    public final ViewGroup container;
    public final Object owner;
    /**
     * Fixed at construction and read by each callback to decide how owner and container may be
     * cast.
     */
    public final int mode;

    public NativeAdListener(AdManager manager, FrameLayout frameLayout, FemDrawActivity femDrawActivity, String str) {
        this.mode = 0;
        this.container = frameLayout;
        this.owner = femDrawActivity;
        this.adUnitId = str;
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                // This cast holds only in mode 0, where the constructor stores the draw activity
                // as owner.
                AdClickLogger.logAdClick((FemDrawActivity) this.owner, this.adUnitId);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder("NativeAd onAdFailedToLoad: ");
                sb.append(loadAdError.getMessage());
                Log.e("Admob", sb.toString());
                ((FrameLayout) this.container).removeAllViews();
                return;
            default:
                // Mode 1 (a gms internal) stands in NativeAdListenerRest.java.
                return;
        }
    }
}
