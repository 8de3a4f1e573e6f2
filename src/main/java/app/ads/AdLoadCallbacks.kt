package app.ads

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.callback.AdFlowCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

// Shared callback object; the meaning of the four slots depends on which callback is invoked,
// and [kind] selects the native ad handling in onNativeAdLoaded (AdLoadCallbacksRest.kt); kind 2
// loads the splash interstitial once consent is settled (ConsentDismissListener, ConsentFailureListener).
class AdLoadCallbacks private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val container: Any?,
    @JvmField val host: Any?,
    @JvmField val adUnitId: Any?
) {

    /**
     * The listener goes into the host slot and the context into the container slot.
     */
    constructor(adManager: AdManager, context: Context, listener: AdFlowCallback, adUnitId: String) : this(
        2, adManager, context, listener, adUnitId
    )

    /**
     * The layout goes into the container slot and the activity into the host slot. i becomes kind
     * and picks the onNativeAdLoaded branch.
     */
    constructor(adManager: AdManager, activity: AppCompatActivity, layout: FrameLayout, adUnitId: String, i: Int) : this(
        i, adManager, layout, activity, adUnitId
    )

    /**
     * The parameters run owner, adUnitId, host, container, kind, which is not the primary
     * constructor's order.
     */
    constructor(owner: Any?, adUnitId: Any?, host: Any?, container: Any?, kind: Int) : this(
        kind, owner, container, host, adUnitId
    )

    // Schedules the delayed tasks and the 30 second timeout, then requests an interstitial ad.
    fun loadInterstitial(upgrade: Boolean) {
        val adManager = owner as AdManager
        val context = container as Context
        val listener = host as AdFlowCallback
        val adUnitId = adUnitId as String
        // With upgrade (consent) set, the ads SDK is started before anything is scheduled.
        if (upgrade) AdManager.getInstance().initialize(context)
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread. The
        // task fires after 2 s whatever the load outcome.
        Handler().postDelayed(SplashAdTimeoutRunnable(adManager, context, listener, 1), 2000L)
        // These overwrite any handler and runnable already stored on adManager.
        adManager.timeoutHandler = Handler()
        adManager.timeoutRunnable = SplashAdTimeoutRunnable(adManager, context, listener, 0)
        adManager.timeoutHandler!!.postDelayed(adManager.timeoutRunnable, 30000L)
        // The flag is set before the ads-enabled check, so the disabled path also leaves it true.
        adManager.splashLoading = true
        val callback = SplashLoadHandler(adManager, context, listener)
        // With ads disabled, the callback gets null at once, but both delayed tasks stay
        // scheduled.
        if (!AdManager.adsEnabled) {
            callback.onLoadFailed(null)
            return
        }
        // Reset only when a real request is sent.
        adManager.splashTimedOut = false
        InterstitialAd.load(context, adUnitId, AdManager.buildAdRequest(), InterstitialLoadCallback(callback, context))
    }
}
