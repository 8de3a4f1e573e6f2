package app.avatar

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import kotlinx.coroutines.CoroutineScope

class LoadAvatarCoroutine(private val activity: ChooseAvatarActivity, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 (ChooseAvatarLoader on the main dispatcher, which no file holds) stands in
            // LoadAvatarCoroutineRest.kt. Any other kind collects the view model flow into
            // submitAvatars.
            else -> activity.viewModel.flow.collect(AvatarFlowCollector(activity, 0))
        }
    }
}
