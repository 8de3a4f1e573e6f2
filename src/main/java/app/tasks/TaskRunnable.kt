/*
 * Packs many small deferred actions into one Runnable. kind picks a branch in run(), and target is
 * cast to the type that branch expects, so a mismatched pairing fails with ClassCastException when
 * the task runs, not when it is built. The branches flush a marked pending response into its store
 * and recreate an Activity, using a reflective relaunch on older platform versions. They also
 * dismiss a dialog only while its Activity is alive, show the soft keyboard, dispatch pause and
 * stop lifecycle events, start a one-time coroutine launch, or hand target to a static or instance
 * method of a library class.
 */
package app.tasks

import app.ads.AdManager
import app.coroutines.CoroutineUtils
import app.coroutines.ResultCallback
import androidx.core.content.ContextCompat
import app.handler.HandlerRunnable
import app.network.PendingRequest
import app.network.ResponseData
import app.network.ResponseStore
import app.network.StoreTarget
import app.reflect.ActivityCallbacks
import app.reflect.ActivityReflection

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.room.M_2

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.f_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.internal.l_2
import com.facebook.internal.o_2
import com.facebook.internal.p_2
import com.facebook.login.h_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Kinds 0 to 28 have their own branches. Any other value, including a negative one, takes the
 * final branch.
 */
@Suppress("UNCHECKED_CAST")
class TaskRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            1 -> {
                val pending = target as PendingRequest
                (pending.cache as AtomicReference<Any?>).set(null)
                // Under the request's lock, a marked holder is copied and unmarked in one step, so
                // each marked state is flushed by one run only. An unmarked holder yields null and
                // nothing is stored.
                val merged = synchronized(pending) {
                    val holder = pending.pending as AtomicMarkableReference<ResponseData>
                    if (holder.isMarked) {
                        val snapshot = holder.reference.asMap()
                        // Keeps the same reference and clears only the mark.
                        holder.set(holder.reference, false)
                        snapshot
                    } else null
                }
                // The store call runs outside the lock, using the snapshot taken inside it.
                if (merged != null) {
                    val pair = pending.sink as StoreTarget
                    (pair.store as ResponseStore).store(pair.key as String, merged, pending.tag)
                }
            }
            2 -> {
                val activity = target as Activity
                // Finishing activities are left alone, so no recreate is attempted on them.
                if (!activity.isFinishing) {
                    val mainHandler: Handler = ActivityReflection.mainHandler
                    val relaunchReflect = ActivityReflection.invokeMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28, plain recreate() is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // The reflective path needs the relaunch method on API 26 and 27, plus
                        // either reflected field on any version below 28. For example, API 25 with
                        // registerField found takes it, while API 27 with relaunchReflect null
                        // goes straight to recreate().
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchReflect != null) &&
                            (ActivityReflection.registerField != null || ActivityReflection.hostField != null)
                        ) {
                            try {
                                val token = ActivityReflection.tokenField.get(activity)
                                // A missing token or main-thread object falls through to the plain
                                // recreate() below.
                                if (token != null) {
                                    val mainThread = ActivityReflection.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val lifecycleCallbacks = ActivityCallbacks(activity)
                                        // The callbacks are registered before the relaunch so they
                                        // are already in place when it happens.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                        mainHandler.post(HandlerRunnable(1, lifecycleCallbacks, token))
                                        val relaunchThroughThread = sdkInt == 26 || sdkInt == 27
                                        try {
                                            if (relaunchThroughThread) {
                                                // On API 26 and 27, the activity is relaunched
                                                // through the reflected method on the main-thread
                                                // object, keyed by its token, with fixed remaining
                                                // arguments.
                                                relaunchReflect.invoke(
                                                    mainThread,
                                                    token, null, null, 0, false, null, null, false, false,
                                                )
                                            } else {
                                                // Below API 26, recreate() is still used, but with
                                                // the lifecycle callbacks registered around it.
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Runs even if the relaunch throws. In that case the
                                            // catch below then falls through to a second, plain
                                            // recreate().
                                            mainHandler.post(HandlerRunnable(2, application, lifecycleCallbacks))
                                        }
                                        // Returning skips the fallback, so a successful reflective
                                        // path recreates the activity exactly once.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // Any reflection failure falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val manager = target as AdManager
                val d = manager.dialog
                // Only a showing dialog is dismissed. If the context is an Activity, it must also
                // be neither destroyed nor finishing. Any other context dismisses it directly.
                if (d != null && d.isShowing) {
                    if (manager.context is Activity) {
                        val act = manager.context as Activity
                        if (!act.isDestroyed && !act.isFinishing) {
                            d.dismiss()
                        }
                    } else d.dismiss()
                }
            }
            4 -> MaterialButton.a(target as MaterialButton)
            5 -> ((target as CarouselLayoutManager).requestLayout())
            6 -> {
                val cb = target as ResultCallback?
                cb?.onResult(null)
            }
            7 -> {
                val view = target as View
                val imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager::class.java)
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(view, 1)
            }
            8 -> {
                val owner = target as androidx.lifecycle.I_2
                val registry = owner.f
                // ON_PAUSE is dispatched only when b is 0, and ON_STOP only when a is 0 and c is
                // true. Because this step sets c, a pause here lets the stop follow in the same
                // run.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            9 -> {
                val source = target as androidx.room.I_2
                val isActive = source.hasActiveObservers()
                // Only the run that flips d from false to true goes on. If that run finds no
                // active observers, d stays true and later runs never launch.
                if (source.d.compareAndSet(false, true)) {
                    if (isActive) {
                        CoroutineUtils.launch(
                            source.a.coroutineScope,
                            source.g,
                            null,
                            M_2(source, null, 0),
                            2,
                        )
                    }
                }
            }
            // From here on, most branches pass target to a static method. Kinds 19 and 22 call an
            // instance method instead, and kind 21 derives an argument from target's fields before
            // the call.
            10 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            11 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            12 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            13 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            14 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            15 -> f_2.a(target as f_2)
            16 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            17 -> MaxNativeAdView.c(target as MaxNativeAdView)
            18 -> MaxAdPlacer.c(target as MaxAdPlacer)
            19 -> ((target as com.facebook.e_2).a())
            20 -> l_2.g(target as l_2)
            21 -> {
                val request = target as o_2
                val sessionId = request.b
                val tracker = request.a
                tracker.d(p_2.b(sessionId))
            }
            22 -> ((target as h_2).h())
            23 -> com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a(
                target as com.mbridge.msdk.config.component.common.network.connect.socket.c_2
            )
            24 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.a_2
            )
            25 -> com.mbridge.msdk.config.component.status.b_2.a(target as com.mbridge.msdk.config.component.status.b_2)
            26 -> StyleCpt.g(target as StyleCpt)
            27 -> MoreOfferContainerView.b(target as MoreOfferContainerView)
            28 -> BiddingBaseManager.c(target as BiddingBaseManager)
            else -> ShowOperationState.a(target as ShowOperationState)
        }
    }
}
