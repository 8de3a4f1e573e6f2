package app.callbacks

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flows of the customize screen; [kind] selects which one.
 */
class CustomizeEmitHandler(
    private val obj: CustomizeActivity,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * value is cast to the type that kind expects, and a different type throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                CustomizeActivity.loadCustomizeItems(obj, value as ArrayList<CustomizeModel>)
            }

            // Kinds 1-3 (a colour-list flow, a flip flow and a deferred-task flow that the view model
            // doesn't hold) stand in CustomizeEmitHandlerRest.kt.
            else -> Unit
        }

    }


}
