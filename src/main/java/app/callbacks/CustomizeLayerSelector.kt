/*
 * Reacts to a selection on the customize screen in one of three ways chosen by variant: 0 loads a
 * secondary item's image, 1 switches the active navigation tab, and any other value clears the
 * current layer and records the item choice. View model state changes before the matching UI
 * coroutine starts on the main dispatcher, so that coroutine sees the new indexes.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomizeLayerSelector(private val activity: CustomizeActivity, private val position: Int, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomizeActivity, position: Int, completion: Continuation<Any?>?, variant: Int) : this(activity, position, variant)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val path = activity.getCustomizeViewModel().getSecondaryItemPath(position)
                withContext(Dispatchers.Main) { CustomizeImageLoader(activity, path, 0).run(this) }
            }
            1 -> {
                activity.getCustomizeViewModel().positionNavSelected = position
                // Tab and image slot can differ: choosing tab 3 whose layer has positionCustom 5
                // sets positionNavSelected to 3 and currentPositionCustom to 5. Needs
                // customizeModel set and position inside layerList.
                activity.getCustomizeViewModel().currentPositionCustom = activity.getCustomizeViewModel().customizeModel.value!!.layerList[position].positionCustom
                val navigationList = activity.getCustomizeViewModel().navigationList
                // Mark only the chosen navigation entry as selected
                navigationList.value = navigationList.value.mapIndexed { index, model ->
                    model.copy(isSelected = index == position)
                }.toCollection(ArrayList())
                withContext(Dispatchers.Main) { CustomizeLoadCoroutine(activity, null, 0).run() }
            }
            else -> {
                // Layer arrays are indexed by image slot and navPaths by tab, using the two
                // indexes the tab-switch branch sets together.
                activity.getCustomizeViewModel().clearedLayerFlags.set(activity.getCustomizeViewModel().currentPositionCustom, true)
                activity.getCustomizeViewModel().layerPaths.set(activity.getCustomizeViewModel().currentPositionCustom, "")
                activity.getCustomizeViewModel().navPaths.set(activity.getCustomizeViewModel().positionNavSelected, "")
                activity.getCustomizeViewModel().selectItem(activity.getCustomizeViewModel().positionNavSelected, position)
                withContext(Dispatchers.Main) { CustomizeLoadCoroutine(activity, null, 1).run() }
            }
        }
    }
}
