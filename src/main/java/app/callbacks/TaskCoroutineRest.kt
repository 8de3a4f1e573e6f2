// The functions of TaskCoroutine that are not in the build: shareImages
// (a share step that nothing calls) and library internals the
// release build had merged in (the Room, WorkManager and JSON-fetch bodies).
import adapters.FutureAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.room.W_2
import androidx.room.d0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import api.ApiCollector
import api.ApiService
import awaiting.FutureResult
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerListModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AssetConfig
import constraints.ConstraintChecker
import executors.ExecutorTask
import flows.BlockFlow
import foreground.ForegroundTags
import foreground.NotificationUpdater
import futures.ListenableAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lambdas.AvatarDownloadBlock
import lambdas.InvalidationBlock
import lambdas.ResultBlock
import listener.ActionCallback
import media.ImageStore
import network.JsonClient
import org.json.JSONObject
import pending.PendingFuture
import roomsupport.RoomCoroutines
import sorting.SortComparator
import tasks.TaskLambda
import tracking.ConstraintWait
import updates.UpdateLambda
import work.NotificationInfo
import work.TaskWorker
import work.WorkLog
import workmodel.WorkDefinition
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

/**
 * Holds suspend helpers that share no state. Each call works only on its arguments.
 */
class TaskCoroutine {
    /**
     * Suspends while ImageStore.save runs, and returns without waiting for the launched task.
     */
    suspend fun shareImages(
        context: Context,
        imgPaths: ArrayList<String>,
        commit: () -> Unit,
        onAds: ActionCallback
    ) {
        // An exception from saving propagates to the caller, and then nothing is launched.
        val checkArray = ImageStore.save(context, imgPaths)
        if (checkArray) {
            // This runs on a new scope of its own on the main thread, so it is not cancelled with
            // the caller. It starts only when saving reports success.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(block = TaskLambda(commit, onAds, null, 6))
        }
    }

    /**
     * Callers sharing one Mutex run their blocks one after another. Kotlin's Mutex is not
     * reentrant, so a block that calls back in with the same mutex suspends forever.
     */
    suspend fun runBackgroundTask(nextCmd: Mutex, block: TaskLambda) {
        // The mutex lets one block run at a time. coroutineScope returns only after every child of
        // the block has finished, so the lock is held until then.
        nextCmd.withLock {
            // If a child fails, coroutineScope cancels the others and rethrows, and withLock
            // releases the lock on that path too.
            coroutineScope(ResultBlock(block, null))
        }
    }

    /**
     * This never returns normally. It ends only by throwing or by cancellation.
     */
    suspend fun collectInvalidations(
        collector: FlowCollector<Any?>,
        job: d0_2,
        ids: IntArray,
        tableNames: Array<String>
    ): Nothing {
        // The switch into the context from RoomCoroutines happens only when job.h.g(ids) is true.
        // Otherwise the code goes straight to the try.
        if (job.h.g(ids)) {
            withContext(RoomCoroutines.contextOf(job.a), InvalidationBlock(job, null, 3))
        }
        // The finally does not cover the withContext above, so if that call throws, job.h.h(ids)
        // is not called.
        try {
            // A mutable reference handed to W_2 together with the collector, table names and ids.
            // Nothing else here reads it.
            val result = Ref.ObjectRef<Any?>()
            job.i.a(W_2(result, collector, tableNames, ids))
        } finally {
            // This runs even when collection throws or is cancelled.
            job.h.h(ids)
        }
    }

    /**
     * Returns whatever FutureResult.await yields for the submitted update, and suspends until
     * then.
     */
    suspend fun setForegroundFor(
        worker: TaskWorker,
        project: WorkDefinition,
        updater: NotificationUpdater,
        context: Context
    ): Any? {
        val workerName = project.workerName
        val foregroundInfoAsync = worker.foregroundInfoAsync
        // A worker that returns no notification info fails here with IllegalStateException.
        val foregroundInfo = ListenableAwait.await(foregroundInfoAsync, worker) as NotificationInfo?
        if (foregroundInfo == null) {
            // With workerName "MyWorker" the message reads "Worker was marked important (MyWorker)
            // but did not provide ForegroundInfo".
            throw IllegalStateException("Worker was marked important ($workerName) but did not provide ForegroundInfo")
        }

        // The log uses the same workerName read at the start, so it names the definition, not the
        // worker instance.
        WorkLog.get().debug(ForegroundTags.TAG, "Updating notification for $workerName")
        val id = worker.id
        // The serial executor applies updates in submission order.
        val executor = updater.taskExecutor.serialExecutor
        // The worker's id, the awaited info and the context are bundled into UpdateLambda kind 6,
        // which is the work the serial executor runs.
        val setForeground = UpdateLambda(updater, id, foregroundInfo, context, 6)
        // Wrapped as a task labelled setForegroundAsync and turned into a future, which the next
        // line awaits.
        val future = FutureAdapter.create(ExecutorTask(executor, "setForegroundAsync", setForeground, 2))
        return FutureResult.await(future)
    }

    /**
     * Suspends until ConstraintWait.await returns, then records the count and cancels the pending
     * query.
     */
    suspend fun updateProgressCount(
        tracker: ConstraintChecker,
        spec: WorkDefinition,
        currentCount: AtomicInteger,
        query: PendingFuture
    ) {
        // The count is stored before the query is cancelled.
        val count = ConstraintWait.await(tracker, spec) as Int
        // A result that is not an Int throws ClassCastException at the cast above, before the
        // count is stored or the query cancelled.
        currentCount.set(count)
        query.cancel(true)
    }

    suspend fun runConstraintTracking(
        worker: ConstraintTrackingWorker,
        delegate: TaskWorker,
        tracker: ConstraintChecker,
        spec: WorkDefinition
    ): Any? {
        // Passes the same four arguments on unchanged and returns the result as is.
        return ConstraintTrackingWorker.a(worker, delegate, tracker, spec)
    }

    /**
     * The blocking connect and reads run on the caller's dispatcher, because this function never
     * switches to IO.
     */
    suspend fun fetchJsonFromUrl(
        headers: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit,
        urlFactory: JsonClient
    ) {
        // Any exception goes to onError. This includes one thrown by onSuccess itself, since
        // onSuccess is called inside this try.
        try {
            // A url that is not HTTPS makes this cast throw ClassCastException, which the catch
            // passes to onError.
            val conn = urlFactory.url.openConnection() as HttpsURLConnection
            conn.setRequestMethod("GET")
            conn.setRequestProperty("Accept", "application/json")
            // Custom headers are set after Accept, so an Accept entry in headers replaces the
            // default.
            for ((key, value) in headers) {
                conn.setRequestProperty(key, value)
            }
            // The request is sent here at the latest, so a connection failure throws here and
            // reaches onError.
            val responseCode = conn.getResponseCode()
            // Only 200 counts as success. Any other status, including other 2xx codes, goes to
            // onError.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                val inputStream = conn.getInputStream()
                val reader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                // Lines are joined without separators. This does not affect JSON parsing, but
                // newlines inside string values are lost.
                while (true) {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
                reader.close()
                inputStream.close()
                // Malformed text makes JSONObject throw JSONException, which reaches onError, and
                // onSuccess is not called.
                val jsonObject = JSONObject(stringBuilder.toString())
                onSuccess.invoke(jsonObject)
            } else {
                // A 404 reply calls onError with "Bad response code: 404".
                onError.invoke("Bad response code: " + responseCode)
            }
        } catch (e: Exception) {
            // Falls back to toString() when the exception has no message.
            onError.invoke(e.message ?: e.toString())
        }
    }
}
