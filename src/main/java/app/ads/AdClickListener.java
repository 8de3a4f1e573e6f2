/*
 * Reports clicks and load failures from a Google Mobile Ads listener, branching on the type fixed
 * at construction. A click calls the base listener and then logs the click with the stored ad unit
 * id through AdClickLogger. For type 1 the context is cast to BaseActivity, and for other non-zero
 * types to AppCompatActivity, so a context of the wrong class throws ClassCastException. A failure
 * logs the error message and then either notifies the native ad callback or empties the container
 * held in target.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import nativeads.ViewFinder;
import tracking.AdClickLogger;

public final class AdClickListener extends AdListener {
    // 0 reports to a native ad callback, other values clear an ad container.
    public final int type;

    public final AdManager adManager;

    // The native ad callback (type 0) or the ad container.
    public final Object target;
    public final Context context;

    public final String adUnitId;

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // Only type 0 writes an extra log line before logging the click, and it is the only branch
        // that passes the context without a cast.
        switch (this.type) {
            case 0:
                super.onAdClicked();
                Log.e("Admob", "NativeAd onAdClicked: ");
                ((ViewFinder) this.target).getClass();
                this.adManager.getClass();
                AdClickLogger.logAdClick(this.context, this.adUnitId);
                return;
            case 1:
                super.onAdClicked();
                this.adManager.getClass();
                AdClickLogger.logAdClick((BaseActivity) this.context, this.adUnitId);
                return;
            default:
                super.onAdClicked();
                this.adManager.getClass();
                AdClickLogger.logAdClick((AppCompatActivity) this.context, this.adUnitId);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Every branch logs the same message; types other than 0 need target to be a FrameLayout,
        // and removing all its views empties the ad slot.
        switch (this.type) {
            case 0:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                ((ViewFinder) this.target).onNativeAdFailed();
                return;
            case 1:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                ((FrameLayout) this.target).removeAllViews();
                return;
            default:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                ((FrameLayout) this.target).removeAllViews();
                return;
        }
    }

    /**
     * All fields are final and set only here, so the chosen int selects the branch in both
     * callbacks for the listener's whole lifetime.
     */
    public AdClickListener(AdManager adManager, Object target, Context context, String str, int i) {
        this.type = i;
        this.adManager = adManager;
        this.target = target;
        this.context = context;
        this.adUnitId = str;
    }
}
