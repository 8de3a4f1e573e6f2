/*
 * Loads native ads from a list of ad unit ids, with the head of the list as the id currently being
 * tried. On failure, loadNext drops the head and hands the rest back to the manager, so ids are
 * tried in order until one loads or none remain. On success the ad is rendered as in the single-id
 * loader, but the paid-event listener is attached only when the ad is shown.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.callback.NativeAdCallback;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public final class NativeAdQueueLoader extends NativeAdCallback {
    public final AdManager manager;
    public final BaseActivity activity;
    public final int layoutId;
    public final FrameLayout container;
    /**
     * Mutated in place and passed back to the manager; index 0 must hold the id of the request in
     * flight.
     */
    public final List ads;

    public NativeAdQueueLoader(AdManager manager, BaseActivity appCompatActivity, int nativeAdLayoutRes, FrameLayout frameLayout, List list) {
        this.manager = manager;
        this.activity = appCompatActivity;
        this.layoutId = nativeAdLayoutRes;
        this.container = frameLayout;
        this.ads = list;
    }

    // Drops the failed ad unit id and tries the next one in the list.
    @Override
    public final void loadNext() {
        // The size check stops the chain on an empty list, where remove(0) would throw. Example:
        // for [a, b], a failure on a leaves [b] and retries; a failure on b passes an empty list
        // on, and a further loadNext does nothing.
        if (this.ads.size() > 0) {
            this.ads.remove(0);
            this.manager.loadNextNativeAd(this.activity, this.ads, this.container, this.layoutId);
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(this.layoutId, null);
        this.container.removeAllViews();
        // Reads the head without removing it, so the id that loaded stays at index 0 for the skip
        // check and the paid-event dispatcher.
        String adUnitId = (String) this.ads.get(0);
        if (!this.manager.shouldSkipAd(nativeAd, adUnitId)) {
            this.container.addView(adView);
            AdManager.getInstance().getClass();
            AdManager.populateNativeAdView(nativeAd, adView);
            nativeAd.setOnPaidEventListener(new CallbackDispatcher(5, this.activity, this.ads));
        }
    }
}
