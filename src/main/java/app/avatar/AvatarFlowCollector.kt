package app.avatar

import app.list.ListLoader
import app.list.ListState
import app.list.Mode
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import kotlinx.coroutines.flow.FlowCollector

class AvatarFlowCollector(val receiver: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ChooseAvatarActivity.submitAvatars(receiver as ChooseAvatarActivity, value as ArrayList<*>)
            1 -> {
                val store = receiver as d0.G_2
                // G_2.e is called only while store.h.b() is not a d0.Q_2.
                if (store.h.b() !is d0.Q_2) {
                    d0.G_2.e(store, true)
                }
            }
            else -> {
                val state = value as ListState
                val loader = receiver as ListLoader
                // The state is stored before load, so loader.state always matches the data being
                // loaded.
                loader.state = state
                ListLoader.load(loader, state.data.value, Mode.GENERAL)
            }
        }
    }
}
