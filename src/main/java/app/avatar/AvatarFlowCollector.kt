package app.avatar

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import kotlinx.coroutines.flow.FlowCollector

class AvatarFlowCollector(val receiver: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ChooseAvatarActivity.submitAvatars(receiver as ChooseAvatarActivity, value as ArrayList<Any>)
            // Kinds 1 and 2 (flow internals the release build had merged in) stand in
            // AvatarFlowCollectorRest.kt.
            else -> Unit
        }
    }
}
