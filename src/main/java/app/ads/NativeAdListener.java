package app.ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.analytics.AdClickLogger;

import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzecc;

/**
 * Mode 0 comes from the FemDrawActivity constructor, mode 1 from the zzecc one. The types of owner
 * and container follow the mode.
 */
public final class NativeAdListener extends AdListener {
    public final String adUnitId;
    public final ViewGroup container;
    public final Object owner;
    public final int mode;

    public NativeAdListener(zzecc adCallback, String str, BaseAdView baseAdView) {
        this.mode = 1;
        this.adUnitId = str;
        this.container = baseAdView;
        this.owner = adCallback;
    }

    @Override
    public void onAdLoaded() {
        switch (this.mode) {
            case 1:
                zzecc adCallback = (zzecc) this.owner;
                BaseAdView baseAdView = (BaseAdView) this.container;
                // Only mode 1 passes the loaded view and its ad unit id on to the owner.
                adCallback.zzf(this.adUnitId, baseAdView);
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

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
                // The click is logged only after the base handling.
                AdClickLogger.logClick((FemDrawActivity) this.owner, this.adUnitId);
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
                ((zzecc) this.owner).e(zzecc.h(loadAdError));
                return;
        }
    }
}
