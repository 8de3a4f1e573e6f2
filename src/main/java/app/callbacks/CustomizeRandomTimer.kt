/*
 * Randomizes every layer through the view model, then refreshes the screen on the main dispatcher,
 * passing along the start time.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomizeRandomTimer(private val activity: CustomizeActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomizeActivity, completion: Continuation<Any?>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Taken before randomAll, so the logged time covers randomizing plus reloading: a start of
        // 1000 and a log at 1350 gives 350 ms.
        val now = System.currentTimeMillis()
        var showAd = false
        if (activity.getCustomizeViewModel().randomAll()) showAd = true
        withContext(Dispatchers.Main) { CustomizeRandomRefresh(activity, showAd, now).run(this) }
    }
}
