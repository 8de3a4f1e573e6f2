/*
 * Handles a failed consent-info update: if the manager's shared in-progress flag was still clear,
 * it sets the flag, logs the error and loads an interstitial using whatever consent is stored.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdsConsentManager manager;
    public final AdLoadCallbacks callback;

    public ConsentFailureListener(AdsConsentManager consentManager, AdLoadCallbacks consentInterface) {
        this.manager = consentManager;
        this.callback = consentInterface;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The log sits inside the guard, so a failure after the flag is set is silent; formError
        // must be non-null because getMessage is called on it.
        if (!this.manager.inProgress.getAndSet(true)) {
            StringBuilder sb = new StringBuilder("onConsentInfoUpdateFailure: ");
            sb.append(formError.getMessage());
            Log.e("AdsConsentManager", sb.toString());
            // With no stored purpose string, hasAdConsent returns true, so the load goes ahead as
            // consented.
            this.callback.loadInterstitial(AdsConsentManager.hasAdConsent(this.manager.activity));
        }
    }
}
