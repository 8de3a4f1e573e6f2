package app.injection;

import app.ads.AdCache;
import app.ads.AdLoadHolder;
import app.adrequest.AdRequestInfo;
import app.adrequest.EventHandler;
import app.adunits.LoadedAd;

/**
 * Holds one state object whose runtime type depends on which constructor built the callback.
 */
public final class AdLoadCallback implements EventHandler {
    public final Object callbackState;

    public AdLoadCallback(AdLoadHolder adLoadHolder) {
        this.callbackState = adLoadHolder;
    }

    @Override
    public void onAdLoaded() {
        // The casts require the AdLoadHolder constructor. A callback built from components would
        // throw ClassCastException here.
        AdLoadHolder holder = (AdLoadHolder) this.callbackState;
        AdCache cache = (AdCache) holder.adCache;
        AdRequestInfo key = (AdRequestInfo) holder.requestInfo;
        LoadedAd value = (LoadedAd) holder.value;
        cache.cache.put(key.key, value);
    }

    // Only the application component is kept; the scoped component is not stored.
    public AdLoadCallback(ApplicationComponent applicationComponent, ScopedComponent scopedComponent) {
        this.callbackState = applicationComponent;
    }
}
