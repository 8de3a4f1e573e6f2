/*
 * Handles the full-screen lifecycle of one interstitial ad shown by AdManager. On dismissal or
 * show failure it clears the shared AdState.isShowingInterstitial flag, tells AdManager the
 * interstitial closed and dismisses the manager's loading dialog. It then advances the flow
 * through onNextAction unless skipNextCallback is set. When a native ad unit id is set and the
 * serving adapter's class name contains "admob", it also manages the native ad dialog, either
 * waiting for the user to close it or requesting a new native ad.
 */
package app.ads;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.callback.AdFlowCallback;
import dialogs.AdDialog;
import tracking.AdClickLogger;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdFlowCallback splashCallback;
    public final AdManager adManager;
    public final Context context;
    public final AdDialog dialog;
    public final InterstitialAd interstitialAd;

    public InterstitialFullScreenCallback(AdManager a, AdFlowCallback callback, Context context, InterstitialAd interstitialAd, AdDialog dialog) {
        this.adManager = a;
        this.splashCallback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.splashCallback.onAdClicked();
        this.adManager.getClass();
        String adUnitId = this.interstitialAd.getAdUnitId();
        AdClickLogger.logAdClick(this.context, adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        // Resume is re-enabled only when the app-open manager has been initialized.
        if (appOpenManager.isInitialized) {
            AppOpenManager.getInstance().isResumeEnabled = true;
        }
        AdState.isShowingInterstitial = false;
        String adUnitId = AdState.interstitial.getAdUnitId();
        AdManager aVar = this.adManager;
        aVar.getClass();
        Context context = this.context;
        AdManager.onInterstitialClosed(context, adUnitId);
        Dialog dialog = aVar.loadingDialog;
        // skipNextCallback is read once; when true, it suppresses every onNextAction call in this
        // method.
        boolean z = aVar.skipNextCallback;
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty native ad unit id means no native ad follows, so the flow simply continues.
        if (AdState.nativeAdUnitId.equals("")) {
            if (!z) {
                this.splashCallback.onNextAction();
            }
        } else {
            String mediationAdapterClassName = this.interstitialAd.getResponseInfo().getMediationAdapterClassName();
            // Only admob-served interstitials get native ad handling; other adapters continue
            // directly.
            if (mediationAdapterClassName.contains("admob")) {
                if (AdState.nativeAd != null) {
                    Dialog dialog2 = this.dialog;
                    if (dialog2.isShowing()) {
                        // Continue only once the user closes the native ad dialog
                        dialog2.findViewById(R.id.view_00fa).setOnClickListener(new DialogClickListener(this, 0));
                    } else if (!z) {
                        this.splashCallback.onNextAction();
                    }
                } else {
                    // No native ad is ready, so one is requested, the dialog is closed and the
                    // flow continues without waiting for the user.
                    String e = AdState.nativeAdUnitId;
                    aVar.getClass();
                    AdManager.loadNativeAd(context, e);
                    this.dialog.dismiss();
                    if (!z) {
                        this.splashCallback.onNextAction();
                    }
                }
            } else if (!z) {
                this.splashCallback.onNextAction();
            }
        }
        aVar.getClass();
        // The timestamp is taken after the flow has continued, so an interval measured from here
        // starts at dismissal.
        aVar.lastInterstitialTime = System.currentTimeMillis();
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AdState.isShowingInterstitial = false;
        String adUnitId = AdState.interstitial.getAdUnitId();
        AdManager adManager = this.adManager;
        adManager.getClass();
        Context context = this.context;
        AdManager.onInterstitialClosed(context, adUnitId);
        // Unlike dismissal, a show failure never waits on the native dialog; for admob-served ads
        // it loads a native ad and closes the dialog straight away.
        if (!AdState.nativeAdUnitId.equals("")) {
            String mediationAdapterClassName = this.interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (mediationAdapterClassName.contains("admob")) {
                adManager.getClass();
                AdManager.loadNativeAd(context, AdState.nativeAdUnitId);
                this.dialog.dismiss();
            }
        }
        boolean z = adManager.skipNextCallback;
        AdFlowCallback cVar = this.splashCallback;
        if (!z) {
            cVar.onNextAction();
        }
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdManager adManager = this.adManager;
        // An interval above 1000 ms also stamps the time when the ad shows; with an interval of
        // 1000 ms or less, only dismissal updates lastInterstitialTime.
        if (adManager.interstitialInterval > 1000) {
            adManager.lastInterstitialTime = System.currentTimeMillis();
        }
    }
}
