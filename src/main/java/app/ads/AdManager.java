/*
 * Coordinates the app's ads from a lazily created singleton whose public fields serve as shared
 * state for the callback classes in app/ads. The splash path runs in order: a consent update, then
 * the load, then the show, and each exit shown here calls the flow callback's onNextAction so the
 * splash can move on. The other placements (native, banner and interstitial) check the static
 * adsEnabled and adsBlocked switches first. When either switch stops them, they hide their
 * container or call onNextAction at once. Loaded interstitials and preloaded native ads are kept
 * in AdState rather than on the manager.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callback.AdFlowCallback;

/**
 * The app's ad manager: one instance that starts the ads SDK and loads and shows the ads of each
 * placement. Its callbacks (app/ads) report back through its fields.
 */
public final class AdManager {
    /**
     * volatile, together with the synchronized getter, means the instance is created once and
     * every thread sees it.
     */
    private static volatile AdManager instance;
    // Cleared to turn every placement off; each load then goes straight to its callback.
    public static boolean adsEnabled = true;
    /**
     * Checked together with adsEnabled, and either switch on its own stops a load.
     */
    public static boolean adsBlocked = false;
    public boolean nativeAdsEnabled = true;

    public Context context;
    public boolean initialized = false;
    /**
     * A duration in milliseconds, 30 seconds.
     */
    public long adTimeout = 30000;
    /**
     * A duration in milliseconds, 15 seconds.
     */
    public long splashTimeout = 15000;

    public InterstitialAd splashInterstitial;
    public boolean splashLoading = false;
    public boolean splashTimedOut = false;
    public boolean showWhenLoaded = false;
    public boolean isShowingSplash = false;
    public boolean skipNextCallback = false;
    public Dialog loadingDialog;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    /**
     * Synchronizing on the class makes the null check and the creation one step, so two threads
     * cannot build two managers.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept rather than the activity, so the singleton does not keep
        // a finished screen alive.
        this.context = context.getApplicationContext();
    }

    /** Starts the ads SDK once; the splash's ad asks for it once consent allows ads. */
    public void initialize(Context context) {
        // The context is set only when none is stored, so the first one wins and later contexts
        // are ignored.
        if (this.context == null) {
            init(context);
        }
        if (!initialized) {
            // The flag is set before MobileAds.initialize, so a second call cannot start the SDK
            // again, and nothing in this class resets it.
            initialized = true;
            // The SDK receives the context passed to this call, not the stored application
            // context.
            MobileAds.initialize(context, new AdInitListener());
        }
    }

    /** Whether the splash may start its ad step: the manager has its context. */
    public boolean isReady() {
        return context != null;
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Asks for consent first (the consent form, where one is required); then the splash
     * interstitial loads (AdLoadCallbacks.loadInterstitial, which starts the ads SDK when consent
     * allows ads) and shows once it comes. The callback goes on when the ad is closed, fails, or
     * does not come in time.
     */
    public void loadSplashInterstitial(Activity activity, String adUnitId, AdFlowCallback callback) {
        // A new consent manager is made for each call. The same next object goes to both the
        // success listener and the failure listener, so both outcomes continue with it.
        AdsConsentManager consentManager = new AdsConsentManager(activity);
        AdLoadCallbacks next = new AdLoadCallbacks(this, activity, callback, adUnitId);
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(), new CallbackDispatcher(0, consentManager, next),
                new ConsentFailureListener(consentManager, next));
    }

    public void cancelTimeout() {
        // Both fields must be set. removeCallbacks with the same Runnable drops a timeout that has
        // not run yet.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    public static void showSplashInterstitial(AdManager adManager, Activity activity, AdFlowCallback callback) {
        // The timeout is cancelled first, so it cannot fire and move the flow on while the ad is
        // showing.
        adManager.cancelTimeout();
        InterstitialAd ad = adManager.splashInterstitial;
        // With no loaded ad, or with a finishing activity, the step ends: loading is marked as
        // over and the flow goes on without showing anything.
        if (ad == null || activity.isFinishing()) {
            adManager.splashLoading = false;
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        Log.d("Admob", "showSplashInterstitial");
        // The callback is set before show, so dismissal and show failures reach the flow.
        ad.setFullScreenContentCallback(new SplashFullScreenCallback(adManager, callback));
        // No app-open ad over the splash interstitial; its dismissal turns them on again.
        if (AppOpenManager.getInstance().isInitialized) {
            AppOpenManager.getInstance().isResumeEnabled = false;
        }
        adManager.isShowingSplash = true;
        ad.show(activity);
    }

    /** Loads a native ad into container from the first of adUnitIds that fills, in order. */
    public void loadNativeAds(BaseActivity activity, List<String> adUnitIds, FrameLayout container, int layoutId) {
        // The ids are copied into a new list, so the loader works through its own queue and the
        // caller's list is not touched.
        loadNextNativeAd(activity, new ArrayList<>(adUnitIds), container, layoutId);
    }

    public void loadNextNativeAd(BaseActivity activity, List adUnitIds, FrameLayout container, int layoutId) {
        // No ad to show (none left to try, or ads off): the frame hides.
        if (adUnitIds.isEmpty() || !adsEnabled || adsBlocked) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdQueueLoader loader = new NativeAdQueueLoader(this, activity, layoutId, container, adUnitIds);
        // Only the head id is requested, and the loader receives the rest of the list. Because the
        // list is raw, a non-String entry throws ClassCastException here.
        new AdLoader.Builder(activity, (String) adUnitIds.get(0)).forNativeAd(loader).withAdListener(loader).build()
                .loadAd(buildAdRequest());
    }

    /** Whether ads may be requested: as the consent step left it (the stored TCF string). */
    public boolean canRequestAds() {
        return AdsConsentManager.hasAdConsent(context);
    }

    public boolean shouldSkipAd(NativeAd nativeAd, String adUnitId) {
        // Only the block switch decides; the ad and the unit id are not examined.
        return adsBlocked;
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    /** Loads a native ad ahead of the screen that shows it; AdState holds it (or null). */
    public void preloadAd(Activity activity, String adUnitId) {
        // The unit id is recorded even when ads are off, so AdState names the placement even
        // though no ad loads.
        AdState.nativeAdUnitId = adUnitId;
        if (!adsEnabled || adsBlocked) {
            return;
        }
        NativeAdStateListener listener = new NativeAdStateListener();
        new AdLoader.Builder(activity, adUnitId).forNativeAd(listener).withAdListener(listener).build()
                .loadAd(buildAdRequest());
    }

    /** Loads the interstitial that showAd shows later; AdState holds it (or null). */
    public void loadInterstitialAd(Activity activity, String adUnitId) {
        if (!adsEnabled || adsBlocked) {
            return;
        }
        // The load result replaces AdState.interstitial. A failure sets it to null, so an ad
        // loaded earlier is dropped as well.
        InterstitialAd.load(activity, adUnitId, buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdState.interstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdState.interstitial = null;
            }
        });
    }

    /** Shows the loaded interstitial, then goes on; with none loaded it goes on at once. */
    public void showAd(Context context, AdFlowCallback callback) {
        InterstitialAd ad = AdState.interstitial;
        // show needs an Activity, so a plain Context such as the application context skips the ad
        // and goes on.
        if (ad == null || !adsEnabled || adsBlocked || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            callback.onNextAction();
            return;
        }
        // The ad is taken out of AdState before it shows, so each interstitial shows at most once.
        // A second showAd call goes on at once until a new ad loads.
        AdState.interstitial = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdState.isShowingInterstitial = false;
                callback.onNextAction();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdState.isShowingInterstitial = false;
                callback.onNextAction();
            }
        });
        // The flag is raised before show, so it covers the whole time the ad is on screen, and
        // both callbacks lower it.
        AdState.isShowingInterstitial = true;
        ad.show((Activity) context);
    }

    /** Loads an inline banner into container; the banner shows once an ad comes. */
    public void loadInlineBanner(Activity activity, String adUnitId, FrameLayout container) {
        if (!adsEnabled || adsBlocked) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Old content is removed only once an ad arrives, so the container keeps what it
                // had while the banner loads.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the container is hidden, and nothing in this load path makes it
                // visible again.
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(buildAdRequest());
    }

    /** Shows the loaded interstitial (as showAd does), then runs next. */
    public void showInterstitial(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> next) {
        // Adapts a Kotlin lambda to the Java flow callback. next runs once the interstitial closes
        // or fails to show, or at once when there was no ad.
        showAd(activity, new AdFlowCallback() {
            @Override
            public void onNextAction() {
                next.invoke();
            }
        });
    }
}
