/*
 * Loads the customize screen's first state and runs a block tied to a lifecycle, using one class
 * whose untyped fields are filled by one of two constructors. The first constructor stores three
 * Deferred results, the activity and a path holder for load(), which waits on all three and then
 * fills the activity's views and adapters. The second stores a Lifecycle, a scope and a block for
 * observe(), which restarts the block on each start and cancels it on each stop until destruction.
 * Each method casts the fields to what its own constructor stored, so calling the other method
 * throws ClassCastException.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import app.core.utils.AdClickLogger

class InitDataLoader {
    private var firstLoad: Any? = null
    private var pathRef: Any? = null
    private var secondLoadOrLifecycle: Any? = null
    private var thirdLoadOrScope: Any? = null
    private var activityOrBlock: Any? = null
    constructor(
        firstLoad: Deferred<Boolean>,
        secondLoad: Deferred<Boolean>,
        thirdLoad: Deferred<Boolean>,
        activity: CustomizeActivity,
        pathRef: Ref.ObjectRef<String>,
    ) {
        this.firstLoad = firstLoad
        secondLoadOrLifecycle = secondLoad
        thirdLoadOrScope = thirdLoad
        activityOrBlock = activity
        this.pathRef = pathRef
    }
    constructor(lifecycle: Lifecycle, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        secondLoadOrLifecycle = lifecycle
        thirdLoadOrScope = scope
        activityOrBlock = block
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val activity = activityOrBlock as CustomizeActivity
        // The three results are awaited in order; the first false returns before any view is
        // touched, and an exception from a Deferred reaches the caller.
        if (!(firstLoad as Deferred<Boolean>).await()) return
        if (!(secondLoadOrLifecycle as Deferred<Boolean>).await()) return
        if (!(thirdLoadOrScope as Deferred<Boolean>).await()) return
        // loadType 0 loads only the path held in pathRef into the selected layer's view; any other
        // value loads each non-empty selectedPaths entry into the view at the same index, e.g.
        // paths [a, "", c] fill views 0 and 2.
        if (activity.viewModel().loadType == 0) {
            Glide.with(activity).load((pathRef as Ref.ObjectRef<*>).element as String).override(512, 512).dontAnimate().into(activity.viewModel().imageViews[activity.viewModel().selectedLayerPosition])
        } else {
            activity.viewModel().selectedPaths.forEachIndexed { index, path ->
                if (path != "") {
                    Glide.with(activity).load(path).override(512, 512).dontAnimate().into(activity.viewModel().imageViews[index])
                }
            }
        }
        // Both adapters take the lists at selectedNavPosition, so itemLists and colorLists must
        // have an entry there.
        activity.itemAdapter().submitList(activity.viewModel().itemLists[activity.viewModel().selectedNavPosition])
        activity.colorAdapter().submitList(activity.viewModel().colorLists[activity.viewModel().selectedNavPosition])

        activity.applySelection()

        activity.viewModel().isDataLoaded.value = true


        activity.refreshPreview()
        // The preview is refreshed now and again 300 ms later; cancellation during the delay skips
        // the second refresh and the log call.
        delay(300)
        activity.refreshPreview()

        AdClickLogger.log("main")

    }

    @Suppress("UNCHECKED_CAST")
    suspend fun observe() {
        val lifecycle = secondLoadOrLifecycle as Lifecycle
        // A destroyed lifecycle never gets the observer, so the block never runs.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        var stateJob: Job? = null
        var stateObserver: LifecycleEventObserver? = null

        try {
           // Suspends until ON_DESTROY resumes it or the caller is cancelled; both ways reach the
           // finally block.
           suspendCancellableCoroutine<Unit> { continuation ->
               val scope = thirdLoadOrScope as CoroutineScope
               val block = activityOrBlock as suspend CoroutineScope.() -> Unit
               // upTo(STARTED) is ON_START and downFrom(STARTED) is ON_STOP, so the block runs
               // from each start to the matching stop.
               val startWorkEvent = Lifecycle.Event.upTo(Lifecycle.State.STARTED)
               val cancelWorkEvent = Lifecycle.Event.downFrom(Lifecycle.State.STARTED)
               // A run launched on a later start waits for the lock until the cancelled earlier
               // run releases it, so two runs never overlap.
               val mutex = Mutex()
               // Runs the block while the lifecycle is at least STARTED
               stateObserver = LifecycleEventObserver { _, event ->
                   if (event == startWorkEvent) {
                       stateJob = scope.launch {
                           mutex.withLock {
                               coroutineScope {
                                   block()
                               }
                           }
                       }
                       return@LifecycleEventObserver
                   }
                   if (event == cancelWorkEvent) {
                       stateJob?.cancel()
                       stateJob = null
                   }
                   if (event == Lifecycle.Event.ON_DESTROY) {
                       continuation.resume(Unit)
                   }
               }
               // Add the observer to the lifecycle
               lifecycle.addObserver(stateObserver!!)
           }
        } finally {
            // Dispose removes the observer.
            stateJob?.cancel()
            // Removing the observer stops later lifecycle events from launching jobs once this
            // call has returned.
            stateObserver?.let { lifecycle.removeObserver(it) }

        }
    }
}
