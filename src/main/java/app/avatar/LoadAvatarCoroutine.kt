package app.avatar

import app.loader.ChooseAvatarLoader
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAvatarCoroutine(private val activity: ChooseAvatarActivity, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // kind 0 runs ChooseAvatarLoader on the main dispatcher. Any other kind collects the
            // view model flow into submitAvatars.
            0 -> withContext(Dispatchers.Main, ChooseAvatarLoader(activity, null, 1))
            else -> activity.viewModel.flow.collect(AvatarFlowCollector(activity, 0))
        }
    }
}
