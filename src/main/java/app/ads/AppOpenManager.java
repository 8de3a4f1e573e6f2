/*
 * Shows an app-open ad when the whole process returns to the foreground, and keeps one ad loaded
 * ahead of time for that. The activity callbacks track the current activity and ask for a resume
 * ad on each non-ad activity resume. The process ON_START observer decides whether to show one by
 * checking the enable flags, the disabled-activity list and the ad's age, then covers the screen
 * with a FullScreenDialog before showing it. AppOpenLoadCallback fills the ad slots and load
 * times, and the static isLoadingAd flag allows only one load at a time. application and adUnitId
 * must be set before fetchAd runs.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenneza.funnyemoji.sticker.mixer.FemApplication;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;

import app.analytics.AnalyticsLogger;
import app.fullscreen.FullScreenCallback;
import app.ui.FullScreenDialog;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Created lazily by getInstance.
     */
    public static volatile AppOpenManager instance;
    public static final String LOG_TAG = "AppOpenManager";
    public static boolean isShowingAd = false;
    /**
     * onResume compares these classes by name. add allows duplicates and remove drops only one
     * entry, so disabling a class twice and enabling it once leaves it disabled.
     */
    public final ArrayList<Class> disabledActivities;
    public boolean isInitialized = false;
    /**
     * false blocks every resume ad. isResumeDisabledByAction skips exactly one foreground event
     * and then resets itself.
     */
    public boolean isResumeEnabled = true;
    public boolean isResumeDisabledByAction = false;
    public FemApplication application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null, splashAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public FullScreenDialog fullScreenDialog = null;
    /**
     * A single flag for both slots, so a splash load in flight also blocks a resume fetch, and the
     * reverse.
     */
    public static boolean isLoadingAd = false;
    /**
     * 0 means never loaded. isAdAvailable still returns false in that case, because the matching
     * ad is null.
     */
    public long appOpenLoadTime = 0, splashLoadTime = 0;
    public String adUnitId;

    public AppOpenManager() {
        new LoaderEntry(this);
        disabledActivities = new ArrayList<>();
    }

    /**
     * synchronized, so threads racing on the first call get the same manager.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Any exception from dismiss is printed and swallowed so callers carry on. The field keeps its
     * reference afterwards.
     */
    public void dismissDialog() {
        if (fullScreenDialog != null) {
            try {
                fullScreenDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void disableAppResumeWithActivity(Class activityClass) {
        Log.d(LOG_TAG, "disableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class activityClass) {
        Log.d(LOG_TAG, "enableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.remove(activityClass);
    }

    public void fetchAd(boolean isSplash) {
        Log.d(LOG_TAG, "fetchAd: isSplash = " + isSplash);
        // Does nothing when the chosen slot already holds a fresh ad, or when any load is still
        // running.
        if (!isAdAvailable(isSplash) && !isLoadingAd) {
            if (!isSplash) {
                // Advanced before "ad_open_load" is logged, so the load, success and failure
                // events of one attempt share the same position.
                AnalyticsLogger.adOpenPosition++;
                Bundle bundle = new Bundle();
                bundle.putInt("ad_open_position", AnalyticsLogger.adOpenPosition);
                AnalyticsLogger.logEvent(application.getApplicationContext(), "ad_open_load", bundle);
            }
            isLoadingAd = true;
            // Each request gets its own callback, carrying isSplash so the result lands in the
            // right slot.
            loadCallback = new AppOpenLoadCallback(this, isSplash);
            AdRequest request = new AdRequest.Builder().build();
            String adUnit = adUnitId;
            AppOpenAd.load(application, adUnit, request, loadCallback);
        }
    }

    // A loaded ad is only used within four hours of loading
    public boolean isAdAvailable(boolean isSplash) {
        // Example: an ad loaded 3h59m ago gives 14,340,000 < 14,400,000, so it is available. At
        // exactly four hours it is not. With a load time of 0 the difference is huge, so the
        // result is false.
        long loadTime = isSplash ? splashLoadTime : appOpenLoadTime;
        long numMilliSecondsPerHour = 3600000L;
        boolean isAvailable = (new Date()).getTime() - loadTime < numMilliSecondsPerHour * 4;
        Log.d(LOG_TAG, "isAdAvailable: " + isAvailable);
        return (isSplash ? splashAd != null : appOpenAd != null) && isAvailable;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared whichever activity is destroyed. onResume then does nothing until another
        // activity starts or resumes.
        currentActivity = null;
        Log.d(LOG_TAG, "onActivityDestroyed: " + currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityStarted: " + currentActivity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityResumed: " + currentActivity);
        String activityName = activity.getClass().getName();
        // The SDK's AdActivity is skipped, so showing an ad does not start a fetch by itself. For
        // other activities, fetchAd is a no-op while a fresh ad is cached.
        if (!activityName.equals(AdActivity.class.getName())) {
            Log.d(LOG_TAG, "onActivityResumed 1: with " + activity.getClass().getName());
            fetchAd(false);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * Bound to the process ON_START event, which fires when the app as a whole comes to the
     * foreground, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (!isResumeEnabled) {
            Log.d(LOG_TAG, "onResume: app resume is disabled");
            return;
        }

        // This one-shot skip is consumed only when resume ads are enabled, because the check above
        // returns first.
        if (isResumeDisabledByAction) {
            Log.d(LOG_TAG, "onResume:ad resume disable ad by action");
            isResumeDisabledByAction = false;
            return;
        }

        if (currentActivity == null) {
            return;
        }
        // Matched by class name, so a disabled activity suppresses the resume ad whenever it is
        // the current one.
        for (Class activityClass : disabledActivities) {
            if (activityClass.getName().equals(currentActivity.getClass().getName())) {
                Log.d(LOG_TAG, "onStart: activity is disabled");
                return;

            }
        }
        Log.d(LOG_TAG, "onStart: show resume ads :" + currentActivity.getClass().getName());
        if (currentActivity != null) {
            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            Log.d(LOG_TAG, "showAdIfAvailable: " + lifecycle.getCurrentState());
            Log.d(LOG_TAG, "showAd isSplash: false");
            // Returns while the process is below STARTED.
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
                Log.d(LOG_TAG, "showAdIfAvailable: return");
                return;
            }

            // If an ad is already showing or no fresh resume ad exists, a load starts instead so
            // that a later foreground event can show one.
            if (isShowingAd || !isAdAvailable(false)) {
                Log.d(LOG_TAG, "Ad is not ready");
                fetchAd(false);
                return;
            }

            Log.d(LOG_TAG, "Will show ad isSplash:false");
            if (appOpenAd != null && currentActivity != null && lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                // A failure to create the dialog still shows the ad; a failure to show it does not
                FullScreenDialog dialog = null;
                try {
                    // The old dialog is closed before the new one replaces it in fullScreenDialog,
                    // so a later dismissDialog targets the newest dialog.
                    dismissDialog();
                    dialog = fullScreenDialog = new FullScreenDialog(currentActivity, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        // If the dialog cannot be shown, the ad is not shown either and stays
                        // cached for the next foreground event.
                        return;
                    }
                }
                AppOpenAd ad = appOpenAd;
                if (ad != null) {
                    // Attached before show so the callback receives the events of this showing.
                    ad.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                    appOpenAd.show(currentActivity);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d(LOG_TAG, "onStop: app stop");
    }

}
