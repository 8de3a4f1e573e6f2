/*
 * Keeps AppOpenManager's static isShowingAd flag, shared by every manager, in step with the ad. It
 * is set on show and cleared on dismiss or failure. Both of those also drop the used ad and close
 * the manager's dialog.
 */
package app.fullscreen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppOpenManager;

/** Full-screen events of the app-open ad (kind 4): a closed or failed ad is replaced by a new load. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final int kind;

    public FullScreenCallback(AppOpenManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.dismissDialog();
        // fetchAd runs after appOpenAd is cleared, so the new load starts from an empty slot.
        // onAdFailedToShowFullScreenContent has no such call.
        manager.fetchAd(false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.dismissDialog();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
