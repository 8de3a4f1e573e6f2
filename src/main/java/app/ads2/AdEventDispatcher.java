/*
 * Turns an integer interstitial event into one mediation-listener callback, always naming the
 * stored adapter as the ad source; dispatchEvent maps the event with ChoiceCodec.toIndex before
 * choosing the callback.
 */
package app.ads2;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.codec.ChoiceCodec;

// Forwards interstitial events to the mediation listener, with the adapter as source.
public final class AdEventDispatcher {
    public final MediationInterstitialListener listener;
    public final UnityAdapter adapter;

    public AdEventDispatcher(MediationInterstitialListener listener, UnityAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    public final void dispatchEvent(int event) {
        // A null listener drops every event silently.
        if (listener == null) return;

        int code = ChoiceCodec.toIndex(event);

        // Indexes 0 to 4 pick loaded, opened, clicked, closed and left-application; any other
        // index matches no branch and fires no callback.
        if (code == 0) listener.onAdLoaded(adapter);
        else if (code == 1) listener.onAdOpened(adapter);
        else if (code == 2) listener.onAdClicked(adapter);
        else if (code == 3) listener.onAdClosed(adapter);
        else if (code == 4) listener.onAdLeftApplication(adapter);
    }
}
