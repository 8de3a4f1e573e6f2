package app.datasync

import androidx.lifecycle.ViewModel
import app.status.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The avatar data that the splash, the avatar list and the customize screen share: the status of
 * the API avatars' download.
 */
class ClickAction : ViewModel() {
    val downloadStatus = MutableStateFlow(DownloadStatus.IDLE)
    val stateFlow: StateFlow<DownloadStatus> get() = downloadStatus
}
