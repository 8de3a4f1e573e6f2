/*
 * Resolves the image path for a chosen nav item, then hands it to CustomizeImageLoader in its
 * item-list mode on the main dispatcher.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomizeItemSelector(private val activity: CustomizeActivity, private val model: ItemNavCustomModel, private val position: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomizeActivity, model: ItemNavCustomModel, position: Int, completion: Continuation<Any?>?) : this(activity, model, position)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // The path lookup runs in whatever context invoked this job; only the UI step below moves
        // to the main thread, where Glide's into() must be called.
        val path = activity.getCustomizeViewModel().getItemNavPath(activity, model, position)
        withContext(Dispatchers.Main) { CustomizeImageLoader(activity, path, 1).run(this) }
    }
}
