/*
 * Builds the list of character customize data for the customize screen and finishes seeding that
 * screen's first selection. loadAssetCustomizeList either scans the bundled "data" asset tree into
 * CustomizeModel objects and caches them as JSON in app storage, or reads that cache back. It then
 * appends a second saved list, or one collected from a download flow when that list is empty and
 * the device reports internet access, and sorts everything together. loadCustomizeLayers waits on
 * two deferred loads and, when selectedIndex is 0, copies the first layer's image into the view
 * model's selection lists and into b2.
 */
package app.callbacks

import android.content.Context
import app.common.Common
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.datasync.FlowCollectorWrapper
import app.api.ApiService
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerListModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AssetConfig
import flows.BlockFlow
import lambdas.AvatarDownloadBlock
import sorting.SortComparator
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity

class TaskCoroutine {
    /**
     * Always returns true. A false result from either deferred, or a selectedIndex other than 0,
     * ends the call without touching the view model.
     */
    suspend fun loadCustomizeLayers(
        activity: CustomizeActivity,
        defAvatar: Deferred<Boolean>,
        defImage: Deferred<Boolean>,
        b2: Ref.ObjectRef<String>
    ): Boolean {
        // defImage is awaited only after defAvatar has completed with true.
        if (!defAvatar.await()) {
            return true
        }
        if (!defImage.await()) {
            return true
        }
        if (activity.customizeViewModel.selectedIndex != 0) {
            println("deferred3")
            return true
        }
        // Each cast throws if the state or list item has another type, and first() throws if the
        // layer list or its layers are empty.
        val customizeModel_ = activity.customizeViewModel.customizeStateFlow.value
        val customizeModel = customizeModel_ as CustomizeModel
        val layerListModel = customizeModel.layerList.first()
        val layerList = layerListModel as LayerListModel
        val layerModel = layerList.layer.first()
        val layerModel_ = layerModel as LayerModel
        var image = layerModel_.image
        b2.element = image
        // The same image string is stored at layerIndex in layerImages and at itemIndex in
        // itemImages, and layerSelected is set to true at layerIndex.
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
        // The asset scan runs only when this cache file is missing or has zero length; otherwise
        // the cached JSON is used.
        var file = File(appContext.filesDir, "data_json.txt")
        var customList = ArrayList<CustomizeModel>()
        if (!file.exists() || file.length() <= 0L) {
            val curTime = System.currentTimeMillis()
            val sortedCharacter = appContext.assets.list("data")?.sortedWith(SortComparator(1))
            var count = 0

            Log.d("lmorel", "----------------------------------------------------------------------------------")
            // The !! throws if the "data" asset folder cannot be listed.
            sortedCharacter!!.forEach {
                Log.d("lmorel", "sortedCharacter: $it")
            }
            Log.d("lmorel", "----------------------------------------------------------------------------------")
            sortedCharacter.forEach { character ->
                val layerListModels = ArrayList<LayerListModel>()

                Log.d("lmorel", "indexCharacter: $count")

                // After sorting, the last entry of each character folder is taken as the avatar
                // and removed. The remaining entries must be named "row-column".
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
                    // Folder names are one-based, so "2-3" gives row 1 and column 2. A name that
                    // is not numeric throws NumberFormatException, which nothing here catches.
                    val row = Integer.parseInt(stringRow[0]) - 1
                    val column = Integer.parseInt(stringRow[1]) - 1

                    // Inside each row-column folder, the last sorted entry becomes that cell's
                    // image and is removed. listIndex2[0] in the test below then throws if nothing
                    // is left.
                    var listIndex2 = appContext.assets.list("data/$character/${sortedIndex[index]}")
                        ?.sortedWith(SortComparator(1))?.toCollection(ArrayList()) ?: ArrayList()
                    val image = "file:///android_asset/data/$character/${sortedIndex[index]}/${
                        listIndex2.last()
                    }"
                    listIndex2.removeAt(listIndex2.size - 1)

                    // Layers named in the config list carry no color variants
                    var listLayer = if (AssetConfig.plainLayerNames.any { it.contains(listIndex2[0]) }) {
                        // Plain layers: each remaining entry becomes a LayerModel with its asset
                        // path, false, and an empty color list.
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
                        // Colored layers: each remaining entry is a color folder whose name is
                        // also the color, so a folder "ff0000" gives "#ff0000".
                        sortedIndex[index].let { listName ->
                            // Start================================
                            val colors = listIndex2.map { allColor ->
                                "#$allColor"
                            }
                            // urlColor[row] holds the sorted image paths of color folder row.
                            // colorList transposes that, so with 2 color folders of 3 images each
                            // it gives 3 lists of 2 ColorModels. A folder with fewer images than
                            // the first throws an index error.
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

                            // Each image of the first color folder becomes a LayerModel marked
                            // true, paired with the colors for that same image position.
                            urlColor.first().mapIndexed { index1, layerMap ->
                                LayerModel(layerMap, true, colorList[index1])
                            }.toCollection(ArrayList())
                        }
                    }

                    // row and column are the zero-based values parsed from the folder name.
                    layerListModels.add(LayerListModel(row, column, image, listLayer))
                }

                layerListModels.sortWith(SortComparator(0))

                // Every asset character is given the fixed string "100" as its third field.
                customList.add(CustomizeModel(character, avatar, "100", layerListModels))

                Log.d("lmorel", "----------------------------------------------------------------------------------")
                count++
            }

            // A failed cache write is only printed. The freshly built list is still returned, and
            // the next call scans the assets again.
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
                // A missing cache file leaves list null, so customList stays empty.
                val content = appContext.openFileInput("data_json.txt").bufferedReader().use { it.readText() }
                val listObjectType = object : TypeToken<List<CustomizeModel>>(){}.type
                list = Gson().fromJson<List<CustomizeModel>>(content, listObjectType)
            } catch (e: FileNotFoundException) {
                // a missing file just means no saved list
            } catch (e:Exception) {
                e.printStackTrace()
                // A cache that can't be read or parsed is dropped and the list rebuilt from assets.
                file.delete()
                return loadAssetCustomizeList(appContext, apiService)
            }

            // Only a non-null parse result replaces the contents of customList.
            list?.let {
                customList.clear()
                customList.addAll(it)
            }
        }

        // apiData is a shared holder, so the collector below can fill element, and the result is
        // read back after collection ends.
        val apiData = Ref.ObjectRef<List<CustomizeModel>>()
        var apiList: List<CustomizeModel>? = null
        try {
            // A missing or unreadable saved list only leaves apiList null, which becomes an empty
            // list.
            val content = appContext.openFileInput("data_api_json.txt").bufferedReader().use { it.readText() }
            val listObjectType = object : TypeToken<List<CustomizeModel>>(){}.type
            apiList = Gson().fromJson<List<CustomizeModel>>(content, listObjectType)
        } catch (e: FileNotFoundException) {
            // a missing file just means no saved list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        apiData.element = apiList ?: emptyList()

        // A download is tried only when no saved list was found and the active network reports
        // internet capability.
        if (apiData.element.isEmpty()) {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
            val hasCapability =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            if (hasCapability) {
                BlockFlow(AvatarDownloadBlock(appContext, apiService, null, 2))
                    .collect(FlowCollectorWrapper(0, apiData, appContext))
            }
        }

        // The avatars of the saved or downloaded entries are appended to Common.LIST_AVATAR each
        // time this method reaches this point.
        Common.LIST_AVATAR.addAll(apiData.element.map { it.avatar })
        customList.addAll(apiData.element)
        // The final sort mixes asset and downloaded entries into one order.
        customList.sortWith(SortComparator(8))
        return customList
    }
}
