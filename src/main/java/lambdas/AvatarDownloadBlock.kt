/*
 * Runs one avatar download as a flow block and reports how it ended as a DownloadStatus.
 */
package lambdas

import android.content.Context
import android.util.Log
import app.api.ApiService
import app.datasync.CoroutineTaskLambda
import app.status.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The avatar API's download (kind 2): fetches the avatars, writes them as models to
 * data_api_json.txt (CoroutineTaskLambda case 0) and emits DONE, or FAILED when the request fails.
 */
class AvatarDownloadBlock(
    private val context: Context,
    private val apiService: ApiService,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val status = try {
            // CoroutineTaskLambda is given a mutable ArrayList copy of the list the API returns.
            val avatars = ArrayList(apiService.getAvatars())
            // invokeSuspend with a successful Unit result starts the lambda's work directly, and
            // DONE is chosen only if that call returns without throwing.
            CoroutineTaskLambda(context, avatars, null, 0).invokeSuspend(Result.success(Unit))
            DownloadStatus.DONE
        } catch (e: Exception) {
            Log.e("AppLog", "avatar API failed: ${e.message}")
            DownloadStatus.FAILED
        }
        // emit sits outside the try, so an exception thrown by the collector propagates instead of
        // becoming FAILED.
        collector.emit(status)
    }
}
