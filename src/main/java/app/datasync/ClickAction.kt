package app.datasync

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The avatar data that the splash, the avatar list and the customize screen share: the status of
 * the API avatars' download, and the avatar list, loaded once on the first attach.
 */
class ClickAction : ViewModel() {
    val downloadStatus = MutableStateFlow(DownloadStatus.IDLE)
    val stateFlow: StateFlow<DownloadStatus> get() = downloadStatus

    val dataSource = MutableStateFlow<ArrayList<Any>>(arrayListOf())
    val flow: StateFlow<ArrayList<Any>> get() = dataSource
    private var attached = false

    fun attach(activity: AppCompatActivity) {
        if (attached) return
        attached = true
        viewModelScope.launch { LoadDataCoroutine(this@ClickAction, activity)(this) }
    }
}
