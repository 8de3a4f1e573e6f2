/*
 * Runs when the consent form closes: it logs any form error, then asks the callback to load an
 * interstitial with the stored consent result, but only if the shared in-progress flag was still
 * clear.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsConsentManager manager;
    public final AdLoadCallbacks callback;

    public ConsentDismissListener(AdsConsentManager consentManager, AdLoadCallbacks consentInterface) {
        this.manager = consentManager;
        this.callback = consentInterface;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            this.manager.getClass();
            StringBuilder sb = new StringBuilder("onConsentInfoUpdateSuccess: ");
            sb.append(formError.getMessage());
            Log.e("AdsConsentManager", sb.toString());
        }
        // getAndSet flips the flag and reads it in one step, so this listener and the failure
        // listener together start at most one load while the flag stays set.
        if (!this.manager.inProgress.getAndSet(true)) {
            this.callback.loadInterstitial(AdsConsentManager.hasAdConsent(this.manager.activity));
        }
    }
}
