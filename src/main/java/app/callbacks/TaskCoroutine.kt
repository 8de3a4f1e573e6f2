package app.callbacks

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
import lambdas.FlowBlock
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

class TaskCoroutine {
    suspend fun loadCustomizeLayers(
        activity: CustomizeActivity,
        defAvatar: Deferred<Boolean>,
        defImage: Deferred<Boolean>,
        b2: Ref.ObjectRef<String>
    ): Boolean {
        // The image result is awaited only when the avatar result is true. Every path returns
        // true, so the result never says whether the layer was applied.
        if (!defAvatar.await()) {
            return true
        }
        if (!defImage.await()) {
            return true
        }
        // The layer is applied only for selectedIndex 0. The casts and first() calls below throw
        // on a null state or an empty layer list.
        if (activity.customizeViewModel.selectedIndex != 0) {
            println("deferred3")
            return true
        }
        val customizeModel_ = activity.customizeViewModel.customizeStateFlow.value
        val customizeModel = customizeModel_ as CustomizeModel
        val layerListModel = customizeModel.layerList.first()
        val layerList = layerListModel as LayerListModel
        val layerModel = layerList.layer.first()
        val layerModel_ = layerModel as LayerModel
        var image = layerModel_.image
        // b2 is set before the lists, so the caller can read the chosen image even if a later set
        // throws.
        b2.element = image
        activity.customizeViewModel.layerSelected.set(activity.customizeViewModel.layerIndex, true)
        activity.customizeViewModel.layerImages.set(activity.customizeViewModel.layerIndex, b2.element)
        activity.customizeViewModel.itemImages.set(activity.customizeViewModel.itemIndex, b2.element)
        println("deferred3")
        return true
    }

    suspend fun loadAssetCustomizeList(
        appContext: AppCompatActivity,
        apiService: ApiService
    ): ArrayList<CustomizeModel> {
        // An empty cache file counts as missing, and the list is rebuilt from assets.
        var file = File(appContext.filesDir, "data_json.txt")
        var customList = ArrayList<CustomizeModel>()
        if (!file.exists() || file.length() <= 0L) {
            val curTime = System.currentTimeMillis()
            // The "data" listing may be null, and the !! below then throws.
            val sortedCharacter = appContext.assets.list("data")?.sortedWith(SortComparator(1))
            var count = 0

            Log.d("lmorel", "----------------------------------------------------------------------------------")
            sortedCharacter!!.forEach {
                Log.d("lmorel", "sortedCharacter: $it")
            }
            Log.d("lmorel", "----------------------------------------------------------------------------------")
            sortedCharacter.forEach { character ->
                val layerListModels = ArrayList<LayerListModel>()

                Log.d("lmorel", "indexCharacter: $count")

                // After sorting, the last entry of a character folder is its avatar. It is removed
                // so that only layer folders remain, and an empty folder makes last() throw.
                var sortedIndex = appContext.assets.list("data/$character")
                    ?.sortedWith(SortComparator(1))?.toCollection(ArrayList()) ?: ArrayList()
                val avatar = "file:///android_asset/data/$character/${
                    sortedIndex.last()
                }"
                sortedIndex.removeAt(sortedIndex.size - 1)
                Log.d("lmorel", "avatar: $avatar")
                Log.d("lmorel", "----------------------------------------------------------------------------------")

                sortedIndex.indices.forEach { index ->

                    var stringRow = sortedIndex[index].split("-")
                    // Folder names are "row-column", counted from 1. For example, "2-3" gives row
                    // 1 and column 2. A name that is not numeric throws NumberFormatException.
                    val row = Integer.parseInt(stringRow[0]) - 1
                    val column = Integer.parseInt(stringRow[1]) - 1

                    var listIndex2 = appContext.assets.list("data/$character/${sortedIndex[index]}")
                        ?.sortedWith(SortComparator(1))?.toCollection(ArrayList()) ?: ArrayList()
                    // The last entry of each layer folder is its preview image. The remaining
                    // entries are layer files or color folders.
                    val image = "file:///android_asset/data/$character/${sortedIndex[index]}/${
                        listIndex2.last()
                    }"
                    listIndex2.removeAt(listIndex2.size - 1)

                    // Layers named in the config list carry no color variants
                    var listLayer = if (AssetConfig.plainLayerNames.any { it.contains(listIndex2[0]) }) {
                        sortedIndex[index].let { listName ->
                            listIndex2.mapTo(ArrayList()) { layer ->
                                LayerModel(
                                    "file:///android_asset/data/$character/$listName/$layer",
                                    false,
                                    ArrayList<ColorModel>()
                                )
                            }
                        }
                    } else {
                        sortedIndex[index].let { listName ->
                            // Start================================
                            val colors = listIndex2.map { allColor ->
                                "#$allColor"
                            }
                            // urlColor[row] holds the sorted images of color folder row. The
                            // transposed colorList[i][j] is image i in color j. Every color folder
                            // needs at least as many images as the first one, or indexing throws.
                            val urlColor = listIndex2.map { layer ->
                                appContext.assets.list("data/$character/$listName/$layer")
                                    ?.sortedWith(SortComparator(1))?.map { color ->
                                        "file:///android_asset/data/$character/$listName/$layer/$color"
                                    } ?: emptyList()
                            }
                            // End================================

                            // One color list per image of the first color folder
                            val colorList = Array(urlColor.first().size) { column ->
                                Array(listIndex2.size) { row ->
                                    ColorModel(
                                        colors[row],
                                        urlColor[row][column]
                                    )
                                }.toCollection(ArrayList())
                            }.toCollection(ArrayList())

                            // Each layer defaults to its image from the first color folder, and
                            // its color list holds the same image in every color.
                            urlColor.first().mapIndexed { index1, layerMap ->
                                LayerModel(layerMap, true, colorList[index1])
                            }.toCollection(ArrayList())
                        }
                    }

                    layerListModels.add(LayerListModel(row, column, image, listLayer))
                }

                layerListModels.sortWith(SortComparator(0))

                customList.add(CustomizeModel(character, avatar, "100", layerListModels))

                Log.d("lmorel", "----------------------------------------------------------------------------------")
                count++
            }

            // A failed write is only logged, so the next call rebuilds from assets.
            try {
                val json = Gson().toJson(customList)
                appContext.openFileOutput("data_json.txt", Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            customList.forEach {
                Log.d("lmorel", "customList: $it")
            }

            val duration = System.currentTimeMillis() - curTime
            Log.d("lmorel", "count time: $duration")
        } else {
            var list: List<CustomizeModel>? = null
            try {
                val content = appContext.openFileInput("data_json.txt").bufferedReader().use { it.readText() }
                val listObjectType = object : TypeToken<List<CustomizeModel>>(){}.type
                list = Gson().fromJson<List<CustomizeModel>>(content, listObjectType)
            } catch (e: FileNotFoundException) {
                // a missing file just means no saved list
            } catch (e:Exception) {
                e.printStackTrace()
            }

            // If the cached JSON cannot be read or parsed, customList stays empty. The cache is
            // not rebuilt, because the file still exists and is not empty.
            list?.let {
                customList.clear()
                customList.addAll(it)
            }
        }

        // Saved API entries are read first. The network is tried only when that file is missing,
        // unreadable or empty.
        val apiData = Ref.ObjectRef<List<CustomizeModel>>()
        var apiList: List<CustomizeModel>? = null
        try {
            val content = appContext.openFileInput("data_api_json.txt").bufferedReader().use { it.readText() }
            val listObjectType = object : TypeToken<List<CustomizeModel>>(){}.type
            apiList = Gson().fromJson<List<CustomizeModel>>(content, listObjectType)
        } catch (e: FileNotFoundException) {
            // a missing file just means no saved list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        apiData.element = apiList ?: emptyList()

        if (apiData.element.isEmpty()) {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
            val hasCapability =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            // There is no fetch without an active network that reports internet capability, so the
            // result then holds only asset entries.
            if (hasCapability) {
                BlockFlow(FlowBlock(appContext, apiService, null, 2))
                    .collect(ApiCollector(0, apiData, appContext))
            }
        }

        // API entries are merged in before a single sort, so the final order does not depend on
        // their source.
        customList.addAll(apiData.element)
        customList.sortWith(SortComparator(8))
        return customList
    }

    suspend fun shareImages(
        context: Context,
        imgPaths: ArrayList<String>,
        commit: () -> Unit,
        onAds: ActionCallback
    ) {
        val checkArray = ImageStore.save(context, imgPaths)
        if (checkArray) {
            // This runs on a new scope of its own on the main thread, so it is not cancelled with
            // the caller. It starts only when saving reports success.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(block = TaskLambda(commit, onAds, null, 6))
        }
    }

    suspend fun runBackgroundTask(nextCmd: Mutex, block: TaskLambda) {
        // The mutex lets one block run at a time. coroutineScope returns only after every child of
        // the block has finished, so the lock is held until then.
        nextCmd.withLock {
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
        if (job.h.g(ids)) {
            withContext(RoomCoroutines.contextOf(job.a), InvalidationBlock(job, null, 3))
        }
        try {
            val result = Ref.ObjectRef<Any?>()
            job.i.a(W_2(result, collector, tableNames, ids))
        } finally {
            // This runs even when collection throws or is cancelled.
            job.h.h(ids)
        }
    }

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
            throw IllegalStateException("Worker was marked important ($workerName) but did not provide ForegroundInfo")
        }

        WorkLog.get().debug(ForegroundTags.TAG, "Updating notification for $workerName")
        val id = worker.id
        // The serial executor applies updates in submission order.
        val executor = updater.taskExecutor.serialExecutor
        val setForeground = UpdateLambda(updater, id, foregroundInfo, context, 6)
        val future = FutureAdapter.create(ExecutorTask(executor, "setForegroundAsync", setForeground, 2))
        return FutureResult.await(future)
    }

    suspend fun updateProgressCount(
        tracker: ConstraintChecker,
        spec: WorkDefinition,
        currentCount: AtomicInteger,
        query: PendingFuture
    ) {
        // The count is stored before the query is cancelled.
        val count = ConstraintWait.await(tracker, spec) as Int
        currentCount.set(count)
        query.cancel(true)
    }

    suspend fun runConstraintTracking(
        worker: ConstraintTrackingWorker,
        delegate: TaskWorker,
        tracker: ConstraintChecker,
        spec: WorkDefinition
    ): Any? {
        return ConstraintTrackingWorker.a(worker, delegate, tracker, spec)
    }

    suspend fun fetchJsonFromUrl(
        headers: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit,
        urlFactory: JsonClient
    ) {
        // Any exception goes to onError. This includes one thrown by onSuccess itself, since
        // onSuccess is called inside this try.
        try {
            val conn = urlFactory.url.openConnection() as HttpsURLConnection
            conn.setRequestMethod("GET")
            conn.setRequestProperty("Accept", "application/json")
            for ((key, value) in headers) {
                conn.setRequestProperty(key, value)
            }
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
                val jsonObject = JSONObject(stringBuilder.toString())
                onSuccess.invoke(jsonObject)
            } else {
                onError.invoke("Bad response code: " + responseCode)
            }
        } catch (e: Exception) {
            // Falls back to toString() when the exception has no message.
            onError.invoke(e.message ?: e.toString())
        }
    }
}
