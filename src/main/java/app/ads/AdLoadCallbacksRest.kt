// The parts of AdLoadCallbacks that are not in the build: the native-ad branches (no screen
// builds this class for a native ad) and the library internals the release build had merged in
// (AppLovin, UMP's form loading, the fragment animation cancel).
package app.ads

import adlistener.InterstitialAdListener

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.v0_2

import callback.NativeAdCallback

import com.applovin.impl.j2_2
import com.applovin.impl.k0_2
import com.applovin.impl.r2_2
import com.applovin.impl.s2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import listener.InterstitialListener

import org.json.JSONObject

// Shared callback object; the meaning of the four slots depends on which callback is invoked,
// and [kind] selects the native ad handling in onNativeAdLoaded.
class AdLoadCallbacks private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val container: Any?,
    @JvmField val host: Any?,
    @JvmField val adUnitId: Any?
) : NativeAd.OnNativeAdLoadedListener, CancellationSignal.OnCancelListener, s2.a_2, com.applovin.impl.d_2.b_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3 {
    /**
     * Every branch casts the slots to its own types, so an object built for a different kind
     * throws ClassCastException here.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // kind is fixed at construction. Kind 0 hands the ad to a callback, kind 1 builds the ad
        // view into a draw screen's frame, and any other value builds it into a view group of a
        // host activity.
        when (this.kind) {
            0 -> {
                val adManager = owner as AdManager
                val adUnitId = adUnitId as String
                val callback = host as NativeAdCallback
                // In this branch container holds the Context and host holds the callback, so the
                // meaning of host and container changes between kinds.
                val context = container as Context
                // The callback gets either onAdFailed or onAdLoaded, never both. The paid-event
                // listener is attached in both cases.
                if (adManager.shouldHideAd(nativeAd, adUnitId)) {
                    callback.onAdFailed()
                } else {
                    callback.onAdLoaded(nativeAd)
                }
                // This uses the three-argument CallbackDispatcher constructor, which always sets
                // kind 1 and stores the context as primary and the unit id as secondary.
                nativeAd.setOnPaidEventListener(CallbackDispatcher(context, adUnitId, callback))
            }

            1 -> {
                // For kind 1, host must be the draw activity and container the FrameLayout, or the
                // casts throw before anything is inflated.
                val adManager = owner as AdManager
                val handler = host as FemDrawActivity
                val context = container as FrameLayout
                val adUnitId = adUnitId as String
                // Both layouts are inflated before the hide check. The photo view is never
                // attached here; it is only handed to the click listener.
                val videoView = LayoutInflater.from(handler).inflate(R.layout.pb_native_ad_video, null) as NativeAdView
                val imageView = LayoutInflater.from(handler).inflate(R.layout.pb_native_ad_photo, null) as NativeAdView
                // Old content is cleared before the hide check, so a hidden ad leaves the
                // container empty.
                context.removeAllViews()
                if (!adManager.shouldHideAd(nativeAd, adUnitId)) {
                    context.addView(videoView)
                    AdManager.getInstance()
                    // The ad is bound after addView, so it is set on a view that is already in the
                    // hierarchy.
                    AdManager.populateNativeAdView(nativeAd, videoView)
                    // A failure while wiring the click is swallowed. The ad stays shown, just
                    // without that listener.
                    try {
                        videoView.findViewById<ImageView>(R.id.imageView)?.setOnClickListener(
                            AdViewClickListener(adManager, context, imageView, nativeAd)
                        )
                    } catch (e: Exception) {
                    }
                }
                // Kind 0 makes onPaidEvent log the value with the draw activity and the unit id,
                // labelled as an interstitial.
                nativeAd.setOnPaidEventListener(CallbackDispatcher(0, handler, adUnitId))
            }

            else -> {
                val adManager = owner as AdManager
                val context = host as AppCompatActivity
                // Here host is the activity used only for inflating, and container is the group
                // that receives the ad view.
                val handler = container as ViewGroup
                val adUnitId = adUnitId as String
                val videoView = LayoutInflater.from(context).inflate(R.layout.pb_native_ad_video, null) as NativeAdView
                handler.removeAllViews()
                if (!adManager.shouldHideAd(nativeAd, adUnitId)) {
                    handler.addView(videoView)
                    AdManager.getInstance()
                    AdManager.populateNativeAdView(nativeAd, videoView)
                    try {
                        videoView.findViewById<ImageView>(R.id.imageView)?.setOnClickListener(
                            SplashAdClickListener(adManager, handler, context, adUnitId, 0)
                        )
                    } catch (e: Exception) {
                        // The error is only logged. The populated ad view stays attached.
                        Log.e("Admob", "Error: " + e.message)
                    }
                }
                // Kind 3 stores the activity as primary and the unit id as secondary for the
                // paid-event dispatcher.
                nativeAd.setOnPaidEventListener(CallbackDispatcher(3, context, adUnitId))
            }
        }
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // The slots are passed on in owner, adUnitId, host, container order. A null slot passes
        // null, and a slot of the wrong type throws.
        com.applovin.impl.privacy.cmp.a_2.g(
            owner as com.applovin.impl.privacy.cmp.a_2?,
            adUnitId as com.applovin.impl.privacy.cmp.a_2.a_3?,
            host as FormError?,
            container as k0_2?,
            consentForm
        )
    }

    /**
     * Uses the same slot order as the consent override, with the two incoming arguments added at
     * the end.
     */
    override fun a(item: j2_2, source: r2_2) {
        com.applovin.impl.l_2.c(
            owner as com.applovin.impl.l_2?,
            adUnitId as com.applovin.impl.sdk.k?,
            host as com.applovin.impl.n_2?,
            container as com.applovin.impl.o_2?,
            item,
            source
        )
    }

    /**
     * Every slot is cast with a nullable type, so a null slot reaches the helper as null and only
     * a non-null slot of another type throws.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        AppLovinAdServiceImpl.a(
            owner as AppLovinAdServiceImpl?,
            adUnitId as AppLovinAdLoadListener?,
            host as JSONObject?,
            container as com.applovin.impl.u_2?,
            ad
        )
    }

    /**
     * The incoming ad and message follow the four slots, in the order the override receives them.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2, message: String) {
        com.applovin.impl.sdk.d_2.a(
            owner as com.applovin.impl.sdk.d_2?,
            adUnitId as com.applovin.impl.sdk.d_2.a_2?,
            host as com.applovin.impl.sdk.c_2.a_2?,
            container as com.applovin.impl.u_2?,
            ad,
            message
        )
    }

    /**
     * The slot order is the same as in the other forwarders, but each slot is cast to a different
     * type here. The incoming activity must be a MaxDebuggerAdUnitDetailActivity, or the cast
     * throws.
     */
    override fun a(activity: Activity) {
        com.applovin.impl.l_2.b(
            owner as r2_2?,
            adUnitId as com.applovin.impl.n_2?,
            host as com.applovin.impl.o_2?,
            container as com.applovin.impl.sdk.k?,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    /**
     * Runs when the cancellation signal fires. The operation slot is used only in the log message.
     */
    override fun onCancel() {
        val view = owner as View
        val controller = adUnitId as androidx.fragment.app.l_2
        val animationInfo: androidx.fragment.app.h_2 = host as androidx.fragment.app.g_2
        val operation = container as v0_2
        // The animation is stopped and the view transition ended before animationInfo is notified.
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.a()
        // Level 2 is Log.VERBOSE.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }
}
