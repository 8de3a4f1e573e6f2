/*
 * Renders one loaded native ad for a single fixed ad unit id. On load it inflates the given layout
 * as a NativeAdView and clears the container. Unless the manager says to skip this ad, it then
 * adds and fills the view. The paid-event listener is attached in either case.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final BaseActivity activity;
    public final int layoutId;
    public final FrameLayout container;
    public final String adUnitId;

    public NativeAdLoader(AdManager manager, BaseActivity appCompatActivity, int nativeAdLayoutRes, FrameLayout frameLayout, String firstAdUnitId) {
        this.manager = manager;
        this.activity = appCompatActivity;
        this.layoutId = nativeAdLayoutRes;
        this.container = frameLayout;
        this.adUnitId = firstAdUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The cast requires the layout's root element to be a NativeAdView; with a null parent,
        // layout params come from the container at addView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(this.layoutId, null);
        // Clearing before the skip check means a skipped ad leaves the container empty instead of
        // showing an earlier ad.
        this.container.removeAllViews();
        if (!this.manager.shouldSkipAd(nativeAd, this.adUnitId)) {
            this.container.addView(adView);
            AdManager.getInstance().getClass();
            AdManager.populateNativeAdView(nativeAd, adView);
        }
        nativeAd.setOnPaidEventListener(new CallbackDispatcher(4, this.activity, this.adUnitId));
    }
}
