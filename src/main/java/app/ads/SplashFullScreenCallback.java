/*
 * Handles full-screen events for the splash interstitial held by AdManager. Showing the ad ends
 * the loading state. Dismissal and show failure both clear the stored splash ad and the
 * splashLoading flag, continue the flow through the callback unless skipNextCallback is set, and
 * then close the loading dialog. Clicks are logged with the splash ad's unit id. The constructor
 * sets type 0; other type values fall back to the base class for clicks and show failures.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callback.AdFlowCallback;
import app.core.utils.AdClickLogger;

public final class SplashFullScreenCallback extends FullScreenContentCallback {

    // 0 for the splash interstitial, 1 for the mediation adapter.
    public final int type;

    // The ad manager (type 0) or the mediation listener (type 1).
    public final Object target;

    // The splash callback (type 0) or the mediation adapter (type 1).
    public final Object source;

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        switch (this.type) {
            default:
                super.onAdClicked();
                return;
            case 0:
                super.onAdClicked();
                AdManager adManager = (AdManager) this.target;
                adManager.getClass();
                // splashInterstitial is still set at click time, because it is cleared only on
                // dismissal or show failure.
                String adUnitId = adManager.splashInterstitial.getAdUnitId();
                AdClickLogger.logAdClick(adManager.context, adUnitId);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            default:
                AdFlowCallback callback = (AdFlowCallback) this.source;
                AdManager adManager = (AdManager) this.target;
                Log.e("Admob", "DismissedFullScreenContent Splash");
                // Resume is re-enabled only after the app-open manager has been initialized.
                AppOpenManager appOpenManager = AppOpenManager.getInstance();
                if (appOpenManager.isInitialized) {
                    AppOpenManager.getInstance().isResumeEnabled = true;
                }
                // The loading dialog is dismissed only when a callback is present.
                if (callback != null) {
                    if (!adManager.skipNextCallback) {
                        callback.onNextAction();
                    }
                    Dialog dialog = adManager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // Clearing the stored ad keeps the timeout and delayed-show runnables, which both
                // check splashInterstitial, from showing it again.
                adManager.splashInterstitial = null;
                adManager.splashLoading = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
            case 0:
                AdManager adManager = (AdManager) this.target;
                // State is cleared before the callback runs, the reverse of the order used on
                // dismissal.
                adManager.splashInterstitial = null;
                adManager.splashLoading = false;
                AdFlowCallback callback = (AdFlowCallback) this.source;
                if (callback != null) {
                    if (!adManager.skipNextCallback) {
                        callback.onNextAction();
                    }
                    Dialog dialog = adManager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            default:
                ((AdManager) this.target).splashLoading = false;
                return;
        }
    }

    public SplashFullScreenCallback(AdManager adManager, AdFlowCallback callback) {
        this.type = 0;
        this.target = adManager;
        this.source = callback;
    }
}
