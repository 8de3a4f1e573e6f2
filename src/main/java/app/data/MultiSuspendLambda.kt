package app.data

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.room.d0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.datasync.ClickAction
import app.home.HomeFragment
import app.settings.SettingsStore
import app.share.ActionCoroutine
import app.splash.ActivityCallback
import c2.g_2
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import j8.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import u8.B_2
import u8.K
import u8.k0_2
import u8.q_2
import app.cache.f_2
import W7.v_2
import app.flow.O_2
import app.flow.U_2
import app.flow.h_2

/**
 * Several suspend lambda bodies in one class: [kind] picks the body to run and
 * [captured] holds the object that body works on.
 */
class MultiSuspendLambda(@JvmField val captured: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    b8.i_2(2, completion),
    p_2<Any?, Any?, Any?> {
  /**
   * Resume point of the state machine: 0 runs a body from its start, 1 resumes after its single
   * suspending call. Any other value is rejected.
   */
  @JvmField var label: Int = 0

  /**
   * Builds a fresh instance for each call, so label always starts at 0. The first argument is
   * ignored. The cast fails fast if captured does not match the type this kind expects. Any kind
   * outside 0 to 6 is rebuilt as kind 7.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> MultiSuspendLambda(captured as q_2, completion as Continuation<Any?>, 0)
        1 -> MultiSuspendLambda(captured as SettingsStore, completion as Continuation<Any?>, 1)
        2 -> MultiSuspendLambda(captured as HomeFragment, completion as Continuation<Any?>, 2)
        3 -> MultiSuspendLambda(captured as d0_2, completion as Continuation<Any?>, 3)
        4 -> MultiSuspendLambda(captured as FemSplashActivity, completion as Continuation<Any?>, 4)
        5 -> MultiSuspendLambda(captured as ConstraintTrackingWorker, completion as Continuation<Any?>, 5)
        6 -> MultiSuspendLambda(captured as h_2<*>, completion as Continuation<Any?>, 6)
        else -> MultiSuspendLambda(captured as y0.a_2, completion as Continuation<Any?>, 7)
    }

  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        1 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        2 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        3 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        // Kind 4 always reports itself as suspended. Its body either returns COROUTINE_SUSPENDED
        // or throws, so it never produces a value here.
        4 -> {
            (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        5 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        6 -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation<*>) as MultiSuspendLambda).invokeSuspend(Unit)
    }

  /**
   * Each body sets label before its suspending call. When that call suspends, the resumed
   * invocation lands in branch 1 with the call's outcome in the result.
   */
  override fun invokeSuspend(`$result`: Any?): Any? {
    var result = `$result`
    when (kind) {
        0 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val job: k0_2 = captured as q_2
                    // Set before the call, because the call may resume this continuation before it
                    // returns.
                    label = 1
                    result = job.q(this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    // Reached only when label is neither 0 nor 1, meaning resume was not preceded
                    // by a normal start.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return result
        }
        1 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val settingsStore: SettingsStore = captured as SettingsStore
                    val dataStoreData: h_2<*> = settingsStore.dataStore.data
                    label = 1
                    result = U_2.m(dataStoreData, this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // A null result maps to v_2.a instead of propagating null.
            return (result as h0.b_2?)?.a() ?: v_2.a
        }
        2 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val homeFragment: HomeFragment = captured as HomeFragment
                    // Cleared first, so after this body runs the list holds exactly one entry for
                    // this fragment's package.
                    Constant.emojis.clear()
                    val emojis = Constant.emojis
                    val packageName = homeFragment.dataLocalEntity.packageName
                    val url = homeFragment.dataLocalEntity.url
                    val request = com.bumptech.glide.b_2.b(homeFragment.context).d(homeFragment).f(url)
                    // Blocks until the image has been loaded.
                    val futureTarget = Y1.e_2()
                    // get() below blocks the calling thread until the load finishes or fails, so
                    // this body must not run on the main thread.
                    request.C(futureTarget, futureTarget, request, g_2.b)
                    // Whatever get() throws leaves the list empty, and no follow-up runs.
                    val bitmap: Bitmap = m3.i_2.w(futureTarget.get() as Drawable)
                    emojis.add(EmojiModel(packageName, bitmap))
                    val coroutineDispatcher: B8.e_2 = K.a
                    val main: v8.c_2 = z8.n_2.a
                    val actionCoroutine = ActionCoroutine(homeFragment, null, 1)
                    label = 1
                    // The follow-up runs in the main context only after the bitmap has been added
                    // to the list.
                    if (B_2.I(main, actionCoroutine, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return Unit
        }
        3 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val roomInstance: d0_2 = captured as d0_2
                    label = 1
                    if (roomInstance.f(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return Unit
        }
        4 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val fEMSplashScreenActivity: FemSplashActivity = captured as FemSplashActivity
                    FemSplashActivity.DEFAULT_FLAG
                    val intentBuilderImpl: ClickAction =
                        fEMSplashScreenActivity.viewModelLazy.value as ClickAction
                    val rewardedFlow: O_2 = intentBuilderImpl.stateFlow
                    val collector = ActivityCallback(fEMSplashScreenActivity, 0)
                    // Set before collect starts, because collecting may suspend this continuation
                    // indefinitely.
                    label = 1
                    rewardedFlow.a.collect(collector, this)
                    // The collection is not expected to return; resuming afterwards throws.
                    return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                    // A resume after the collector has finished always ends in this throw, never
                    // in a value.
                    throw P0.c_2()
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        5 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val constraintTrackingWorker: ConstraintTrackingWorker =
                        captured as ConstraintTrackingWorker
                    label = 1
                    result = ConstraintTrackingWorker.b(constraintTrackingWorker, this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return result
        }
        6 -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val flow: h_2<*> = captured as h_2<*>
                    val collector: y8.n_2 = y8.n_2.a
                    label = 1
                    // Each value the flow emits is handed to y8.n_2.a. This body completes once
                    // the flow completes.
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return Unit
        }
        else -> {
            when (label) {
                0 -> {
                    f_2.G(result)
                    val holder: y0.a_2 = captured as y0.a_2
                    label = 1
                    // Whatever holder.a.c produces is returned unchanged as this lambda's result.
                    result = holder.a.c(this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    f_2.G(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            return result
        }
    }
  }
}
