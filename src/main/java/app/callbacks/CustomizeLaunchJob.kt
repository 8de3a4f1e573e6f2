/*
 * Starts the customize screen's loading work as one coroutine job. Variant 0 fans out three
 * CustomizeInitCoroutine jobs and then follows the avatar flow; any other variant builds a chain
 * of Deferred results that ends in InitDataLoader on the main thread.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.coroutines.CustomizeLayerLoader

class CustomizeLaunchJob(private val activity: CustomizeActivity, private val variant: Int) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomizeActivity, completion: Continuation<Any?>?, variant: Int) : this(activity, variant)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // launch returns at once, so all three run concurrently in the caller's scope
                // while the collection below begins.
                scope.launch { CustomizeInitCoroutine(activity, null, 0).run() }
                scope.launch { CustomizeInitCoroutine(activity, null, 1).run() }
                scope.launch { CustomizeInitCoroutine(activity, null, 2).run() }
                // repeatOnLifecycle suspends until the activity is destroyed, restarting the
                // collection each time it reaches STARTED and cancelling it when it stops.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.avatarViewModel.flow.collect(CustomizeEmitHandler(activity, 0)) }
            }
            else -> {
                // Shared between the selection step and the final step
                val layerId = Ref.ObjectRef<String>()
                layerId.element = ""
                // async starts each step immediately; later steps receive the earlier Deferred
                // handles rather than finished results.
                val deferred = scope.async { CustomizeInitCoroutine(activity, null, 7).run() }
                val localLayer = scope.async(Dispatchers.Main) { CustomizeLayerLoader(deferred, activity, null, 2).run() }
                val selection = scope.async { TaskCoroutine().loadCustomizeLayers(activity, deferred, localLayer, layerId) }
                withContext(Dispatchers.Main) { InitDataLoader(deferred, localLayer, selection, activity, layerId).load() }
            }
        }
    }
}
