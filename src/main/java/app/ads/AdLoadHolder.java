/*
 * Wraps a splash interstitial request as a Runnable so a screen can post it to a handler. run
 * ignores kind and always loads with the interstitial unit id from the app's resources.
 */
package app.ads;

import android.app.Activity;

import com.zenneza.funnyemoji.sticker.mixer.R;

import app.callback.AdFlowCallback;

/** An ad step posted by a screen; kind 4 is the splash interstitial. */
public final class AdLoadHolder implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final AdFlowCallback callback;
    public final int kind;

    public AdLoadHolder(AdManager adManager, Activity activity, AdFlowCallback callback, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        adManager.loadSplashInterstitial(activity, activity.getString(R.string.interstitial_id), callback);
    }
}
