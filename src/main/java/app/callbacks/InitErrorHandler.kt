/*
 * Handles an uncaught coroutine exception by logging its message and closing the customize
 * activity.
 */
package app.callbacks

import android.util.Log
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InitErrorHandler(
    private val activity: CustomizeActivity
): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("appdev", "initData: " + exception.message)
        // finish() is posted through a new main-dispatcher scope because the handler runs on
        // whatever thread the exception was thrown.
        CoroutineScope(Dispatchers.Main).launch {
            activity.finish()
        }
    }
}
