/*
 * Wraps three untyped values and an integer kind in a Runnable, and run() picks the action from
 * the kind. Most kinds only cast the values and pass them to a static helper. Kinds 4 and 3 form a
 * pair. Kind 4 starts a WorkRunner for a start token and registers a kind 3 instance as the
 * listener on that runner's future. Kind 3 then unregisters the runner and notifies execution
 * listeners. Both work under the processor's lock, which guards the runners and startTokens maps.
 * Each value must have the type its kind casts to, or the cast throws ClassCastException.
 */
package app.ads

import coroutines.DbUtil

import app.core.utils.WorkerCoroutine
import app.core.utils.WorkRunner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import com.applovin.impl.c3_2
import com.applovin.impl.c5_2
import com.applovin.impl.d2_2
import com.applovin.impl.d5_2
import com.applovin.impl.e2_2
import com.applovin.impl.f1_2
import com.applovin.impl.f4_2
import com.applovin.impl.g1_2
import com.applovin.impl.k7
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.o8_2
import com.applovin.impl.p5_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.impl.v0_2
import com.applovin.impl.w1_2
import com.applovin.impl.z0
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.ironsource.Fa
import com.ironsource.Q1_2
import com.ironsource.`Q1_2$c`
import com.ironsource.R9
import com.ironsource.ne
import com.unity3d.ironsourceads.InitListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

// Runnable whose action is selected by [kind]; the three values are the action's inputs.
class CallbackRunner(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val extra: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * The adapter is dropped. The other three values become target, argument and extra in that
     * order, with kind fixed at 1, which is the order case 1 casts them back.
     */
    constructor(adapter: MintegralMediationAdapter?, target: Map<*, *>?, argument: Context?, extra: InitializationCompleteCallback?) : this(target, argument, extra, 1)

    // Starts a worker for the requested work unless it is missing, already running or of another generation.
    private fun enqueueWork() {
        // These casts assume the instance was built with kind 4 and these types. Only extra may be
        // null.
        val diffConfig = target as config.DiffConfig
        val request = argument as app.core.utils.StartToken
        val bitmapRef = extra as images.BitmapRef?
        val manager = diffConfig.processor as app.core.utils.WorkProcessor
        val info = request.id
        val id = info.workSpecId
        // The same list instance goes to the query and later to the runner builder.
        val list = ArrayList<Any?>()
        // The lookup runs in a database transaction before manager.lock is taken, so no database
        // work happens while the lock is held.
        val workSpec = manager.database.runInTransaction(app.core.utils.WorkSpecQuery(manager, list, id, 0)) as model.ConstraintSnapshot?
        if (workSpec == null) {
            logging.Logger.get().warn(app.core.utils.WorkProcessor.TAG, "Didn't find WorkSpec for id " + info)
            manager.reportNotStarted(info)
            return
        }
        synchronized(manager.lock) {
            // When the id is already enqueued, the first token in the existing set decides. With
            // equal generations the new token joins the set and shares the running runner.
            // Otherwise it is rejected: for example, existing generation 2 against requested
            // generation 3 ends in reportNotStarted.
            if (manager.isEnqueued(id)) {
                val existing = manager.startTokens.get(id) as MutableSet<Any?>
                if ((existing.iterator().next() as app.core.utils.StartToken).id.generation == info.generation) {
                    existing.add(request)
                    logging.Logger.get().debug(app.core.utils.WorkProcessor.TAG, "Work " + info + " is already enqueued for processing")
                } else {
                    manager.reportNotStarted(info)
                }
                return
            }
            // Rejects a token whose generation differs from the stored spec, for example spec
            // generation 4 with token generation 3.
            if (workSpec.generation != info.generation) {
                manager.reportNotStarted(info)
                return
            }
            val params = app.events.WorkRunnerBuilder(manager.context, manager.configuration, manager.taskExecutor, manager, manager.database, workSpec, list)
            // A null bitmapRef leaves the builder's extras unset.
            if (bitmapRef != null) {
                params.extras = bitmapRef
            }
            val j = WorkRunner(params)
            // The runner's coroutine runs on its executor's dispatcher plus a newly created job.
            val future: futures.FutureHandle = DbUtil.launchFuture(j.workTaskExecutor.dispatcher.plus(jobs.JobFactory.create()), WorkerCoroutine(j, null, 1))
            // The completion callback is a kind 3 CallbackRunner. It runs on the task executor
            // once the future finishes.
            val listener = CallbackRunner(manager, future, j, 3)
            val executor: executors.WorkExecutor = manager.taskExecutor.executor
            future.future.addListener(listener, executor)
            // Runner and a fresh token set are recorded under the same lock as the checks above.
            // The kind 3 callback later removes the runner.
            manager.runners.put(id, j)
            val newSet = HashSet<Any?>()
            newSet.add(request)
            manager.startTokens.put(id, newSet)
        }
        // Logged after the lock is released, only on the path that started a runner.
        logging.Logger.get().debug(app.core.utils.WorkProcessor.TAG, app.core.utils.WorkProcessor::class.java.simpleName + ": processing " + info)
    }

    /**
     * Kinds 0 to 28 each have a branch. Any other value, including negative ones, falls into the
     * else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val adManager = target as AdManager
                val splashCallback = argument as callbacks.SplashCallback?
                val activity = extra as Activity?
                if (AppOpenManager.getInstance().isInitialized) {
                    AppOpenManager.getInstance().isResumeEnabled = false
                }
                // The callback is told the ad is showing, and a kind 6 HandlerRunnable is posted
                // 1500 ms later. The no-argument Handler binds to the calling thread's Looper, so
                // this branch needs a thread that has one.
                if (adManager.isLoadingEnabled && splashCallback != null) {
                    splashCallback.onAdShowing()
                    Handler().postDelayed(tasks.HandlerRunnable(adManager, false, activity, 6), 1500L)
                }
                // show runs whether or not the condition above held, and the showing flag is
                // cleared right after.
                adManager.interstitialSplash.show(activity)
                Log.e("Admob", "onShowSplash: mInterstitialSplash.show")
                adManager.isShowingSplash = false
                return
            }
            1 -> {
                val map = target as Map<*, *>?
                val context = argument as Context?
                val callback = extra as InitializationCompleteCallback?
                MintegralMediationAdapter.c.init(map, context, settings.SettingsHolder(context, false, callback, 25))
                return
            }
            2 -> {
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a(target as com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2?, argument as String?, extra)
                return
            }
            3 -> {
                val manager = target as app.core.utils.WorkProcessor
                val future = argument as futures.FutureHandle
                val info = extra as WorkRunner?
                var reschedule = true
                try {
                    if (false) {
                        throw (null as ExecutionException)
                    }
                    reschedule = future.future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(manager.lock) {
                    // info must be non-null here. The snapshot built from its workSpec supplies
                    // the id used for lookup and for the listeners.
                    val snapshot = app.core.utils.AppUtils.toSnapshot(info!!.workSpec)
                    val workSpecId = snapshot.workSpecId
                    // The identity check removes the runner only if it is still the one this
                    // callback was built for. A newer runner registered under the same id stays in
                    // place.
                    if (manager.getRunner(workSpecId) === info) {
                        manager.removeRunner(workSpecId)
                    }
                    logging.Logger.get().debug(app.core.utils.WorkProcessor.TAG, app.core.utils.WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Every listener is called while the lock is held, each receiving the same
                    // snapshot and reschedule flag.
                    for (listener in manager.listeners as ArrayList<app.core.utils.ExecutionListener>) {
                        listener.onExecuted(snapshot, reschedule)
                    }
                }
                return
            }
            4 -> {
                enqueueWork()
                return
            }
            5 -> {
                val fragment = target as androidx.fragment.app.l_2
                val view = argument as View?
                val animationInfo: androidx.fragment.app.h_2 = extra as androidx.fragment.app.g_2
                // The view transition is ended on the fragment's field before the animation info's
                // own call runs.
                fragment.a.endViewTransition(view)
                animationInfo.a()
                return
            }
            6 -> {
                // Kinds 6 to 24 only cast the three values and pass them on in target, argument,
                // extra order. Each cast is nullable, so null values pass through unchanged.
                com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, argument as String?, extra as String?)
                return
            }
            7 -> {
                e2_2.a(target as e2_2?, argument as d2_2?, extra as List<*>?)
                return
            }
            8 -> {
                f1_2.a(target as f1_2?, argument as List<*>?, extra as handlers.ResultHandler?)
                return
            }
            9 -> {
                f1_2.b(target as f1_2?, argument as g1_2?, extra as handlers.ResultHandler?)
                return
            }
            10 -> {
                f4_2.d(target as f4_2?, argument as String?, extra as Runnable?)
                return
            }
            11 -> {
                f4_2.f(target as f4_2?, argument as View?, extra as List<*>?)
                return
            }
            12 -> {
                k7.b(target as com.applovin.impl.sdk.k?, argument as String?, extra as com.applovin.impl.sdk.ad.b_2?)
                return
            }
            13 -> {
                l8.a(target as l8?, argument as com.applovin.impl.sdk.network.e_2?, extra as AppLovinPostbackListener?)
                return
            }
            14 -> {
                MaxAdViewImpl.m(target as MaxAdViewImpl?, argument as com.applovin.impl.mediation.ads.a_2.a_3?, extra as com.applovin.impl.i_2?)
                return
            }
            15 -> {
                MaxFullscreenAdImpl.b_2.c(target as MaxFullscreenAdImpl.b_2?, argument as c3_2?, extra as MaxAd?)
                return
            }
            16 -> {
                MaxFullscreenAdImpl.b_2.b(target as MaxFullscreenAdImpl.b_2?, argument as String?, extra as MaxError?)
                return
            }
            17 -> {
                o8_2.b(target as WebView?, argument as String?, extra as s4_2?)
                return
            }
            18 -> {
                p5_2.e(target as p5_2?, argument as d5_2?, extra as c5_2.a_2?)
                return
            }
            19 -> {
                s4_2.e(target as s4_2?, argument as Executor?, extra as s4_2.b_2?)
                return
            }
            20 -> {
                com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2?, argument as com.applovin.impl.sdk.network.d_2?, extra as AppLovinPostbackListener?)
                return
            }
            21 -> {
                ImageViewUtils.f(target as com.applovin.impl.sdk.k?, argument as Bitmap?, extra as ImageView?)
                return
            }
            22 -> {
                t2_2.E(target as MaxAdReviewListener?, argument as String?, extra as MaxAd?)
                return
            }
            23 -> {
                w1_2.f(target as w1_2?, argument as com.applovin.impl.b_2?, extra as s4_2?)
                return
            }
            24 -> {
                z0.b(target as z0?, argument as v0_2?, extra as Activity?)
                return
            }
            25 -> {
                val loginManager = target as com.facebook.login.b_2
                val request = argument as com.facebook.login.n_2?
                val bundle = extra as Bundle?
                try {
                    // Both calls receive the request and bundle. If either throws the caught error
                    // type, q is called again with a null bundle and the error as its third
                    // argument.
                    loginManager.i(request, bundle)
                    loginManager.q(request, bundle, null)
                } catch (error: com.facebook.l_2) {
                    loginManager.q(request, null, error)
                }
                return
            }
            26 -> {
                val loginManager = target as com.facebook.login.v_2
                val request = argument as com.facebook.login.n_2?
                val bundle = extra as Bundle?
                try {
                    // Each catch calls o with the request. The first catch passes values from the
                    // error's a field. The second passes only the error message, with nulls
                    // elsewhere.
                    loginManager.i(request, bundle)
                    loginManager.p(request, bundle)
                } catch (error: com.facebook.t_2) {
                    val a = error.a
                    loginManager.o(request, a.d, a.a(), a.b.toString())
                } catch (error: com.facebook.l_2) {
                    loginManager.o(request, null, error.message, null)
                }
                return
            }
            27 -> {
                // Kinds 27 and 28 forward their values unchanged, like the middle kinds.
                Fa.j(target as LevelPlayAdInfo?, argument as LevelPlayAdError?, extra as Fa?)
                return
            }
            28 -> {
                `Q1_2$c`.b(target as Q1_2?, argument as String?, extra as Q1_2.d_2?)
                return
            }
            else -> {
                // The else branch also handles any kind not matched above.
                R9.b(target as ne?, argument as InitListener?, extra as ne?)
                return
            }
        }
    }
}
