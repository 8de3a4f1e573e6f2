/*
 * Turns downloaded sticker metadata into customization models and saves them as JSON, and also
 * runs two small callbacks, all inside one suspend lambda whose resumeCase picks the body. Callers
 * build an instance with the case and its untyped arguments. create copies it for each call and
 * keeps the lambda argument as scope for cases 1, 3 and 4. invokeSuspend then casts the fields to
 * the types that case expects. Case 0 writes the file that FlowCollectorWrapper reads back, case 1
 * sets a Long preference, and case 2 hands a sticker to the create screen and closes its loading
 * dialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datasync

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.config.AppPaths
import app.dialog2.LoadingDialog
import sorting.SortComparator
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.DataAPI
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.PartAPI
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerListModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerModel
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity 2 matches a (receiver, continuation) suspend lambda; a wrong type in firstArg, secondArg
 * or scope fails with ClassCastException only when invokeSuspend casts it.
 */
internal class CoroutineTaskLambda(
    var scope: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val resumeCase: Int
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {

    /**
     * Leaves scope null; create fills it afterwards for the cases that take their receiver from
     * the call.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        resumeCase: Int
    ) : this(null, firstArg, secondArg, completion, resumeCase)

    /**
     * Cases 0 and 2 ignore value and reuse the scope they were built with, so a fresh copy per
     * call never shares state with the template instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (resumeCase) {
            0 -> CoroutineTaskLambda(scope, firstArg, secondArg, continuation, 0)
            // Cases 1, 3 and 4 receive their receiver as the lambda argument
            1 -> CoroutineTaskLambda(firstArg, secondArg, continuation, 1).also { it.scope = value }
            2 -> CoroutineTaskLambda(scope, firstArg, secondArg, continuation, 2)
            3 -> CoroutineTaskLambda(firstArg, secondArg, continuation, 3).also { it.scope = value }
            else -> CoroutineTaskLambda(firstArg, secondArg, continuation, 4).also { it.scope = value }
        }
    }

    /**
     * Runs the body straight away on a new copy and returns Unit, so each call finishes all its
     * work before returning.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as CoroutineTaskLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here before any case runs.
        result.getOrThrow()
        when (resumeCase) {
            0 -> {
                val context = firstArg as Context
                // Each element must be a DataAPI, and each of its parts a PartAPI, or the cast
                // inside the loops throws.
                val apiList = secondArg as ArrayList<*>

                val customizeList = ArrayList<CustomizeModel>()
                apiList.forEach { dataApi ->
                    dataApi as DataAPI

                    // With name "cat" this yields root + packages + "/cat/" + assetSuffix.
                    val avatar = StringBuilder(AppPaths.rootDir.value)
                        .append(AppPaths.packagesFolder.value)
                        .append("/")
                        .append(dataApi.name)
                        .append("/")
                        .append(AppPaths.assetSuffix.value)
                        .toString()

                    val layers = ArrayList<LayerListModel>(dataApi.parts.size)
                    dataApi.parts.forEach { partAPI ->
                        partAPI as PartAPI

                        // "start-end" pair, made zero-based
                        val levelSplit = partAPI.parts.split("-")
                        val minLevel = levelSplit.first().toInt() - 1
                        val maxLevel = levelSplit.last().toInt() - 1

                        val itemPath = StringBuilder(AppPaths.rootDir.value)
                            .append(AppPaths.packagesFolder.value)
                            .append("/")
                            .append(dataApi.name)
                            .append("/")
                            .append(partAPI.parts)
                            .append("/")
                            .append(AppPaths.layersFolder.value)
                            .toString()

                        val folderPath = partAPI.parts
                        // This branch is taken only when colorArray is empty, giving one plain
                        // layer per item.
                        val layerItemList = if (partAPI.colorArray == "" && partAPI.colorArray.length <= 0) {
                            val list = ArrayList<LayerModel>(partAPI.quantity)
                            // The plain path is keyed by position, not by the package name used
                            // for avatar and itemPath.
                            val path = StringBuilder(AppPaths.rootDir.value)
                                .append(AppPaths.packagesFolder.value)
                                .append("/")
                                .append(partAPI.position)
                                .append("/")
                                .append(folderPath)
                                .append('/')
                                .toString()
                            val ext = AppPaths.fileSuffix.value
                            // With position "2", parts "3-7" and quantity 3, the paths end in
                            // "/2/3-7/1", "/2/3-7/2" and "/2/3-7/3", each followed by fileSuffix;
                            // quantity 0 gives an empty list.
                            for (i in 1..partAPI.quantity) {
                                list.add(LayerModel("$path$i$ext", false, ArrayList()))
                            }
                            list
                        } else {
                            val list = ArrayList<LayerModel>(partAPI.quantity)
                            // "FF0000,00FF00" gives two colors. Item 1 then holds "#FF0000" with a
                            // path ending "FF0000/1" plus fileSuffix, and "#00FF00" likewise.
                            val colors = partAPI.colorArray.split(",")
                            val basePath = StringBuilder(AppPaths.rootDir.value)
                                .append(AppPaths.packagesFolder.value)
                                .append("/")
                                .append(partAPI.position)
                                .append("/")
                                .append(folderPath)
                                .append('/')
                                .toString()
                            val ext = AppPaths.fileSuffix.value
                            for (i in 1..partAPI.quantity) {
                                val colorModels = ArrayList<ColorModel>(colors.size)
                                for (j in colors.indices) {
                                    colorModels.add(
                                        ColorModel(
                                            "#${colors[j]}",
                                            StringBuilder(basePath)
                                                .append(colors[j])
                                                .append("/")
                                                .append(i)
                                                .append(ext)
                                                .toString()
                                        )
                                    )
                                }
                                // split on a non-empty string always yields at least one element,
                                // so first() has a color to take, and its path becomes the layer's
                                // default image.
                                list.add(LayerModel(colorModels.first().path, true, colorModels))
                            }
                            list
                        }

                        layers.add(LayerListModel(minLevel, maxLevel, itemPath, layerItemList))
                    }

                    if (layers.size > 1) {
                        // Sorting after all parts are built means the saved layer order follows
                        // SortComparator(0), not the order of dataApi.parts.
                        layers.sortWith(SortComparator(0))
                    }

                    customizeList.add(
                        CustomizeModel(
                            dataApi.name,
                            avatar,
                            dataApi.parts.first().level,
                            layers
                        )
                    )
                }

                try {
                    val json = Gson().toJson(customizeList)
                    // Mode 0 is Context.MODE_PRIVATE, so each run replaces the previous file
                    // instead of appending.
                    context.openFileOutput("data_api_json.txt", 0).use { output ->
                        output.write(json.toByteArray())
                    }
                } catch (e: Exception) {
                    // Write errors are printed and swallowed, so the avatar log below still runs.
                    e.printStackTrace()
                }
                for (model in customizeList) {
                    Log.d("AppLog", "avatar: ${model.avatar}")
                }
            }
            1 -> {
                val preferences = scope as MutablePreferences
                // scope is the MutablePreferences receiver handed in through create, so this only
                // works when run as a DataStore edit block.
                preferences[firstArg as Preferences.Key<Long>] = secondArg as Long
            }
            2 -> {
                (scope as FemCreateActivity).addStickerForDraw(firstArg as String)
                (secondArg as LoadingDialog).dismiss()
            }
            // Cases 3 and 4 (the package-detail and suggestion loads) stand in CoroutineTaskLambdaRest.kt.
            else -> Unit
        }
        return Unit
    }
}
