/*
 * Holds the download status and hands the loaded list to screens. setData stores the list and
 * sends it into a conflated channel. attach resends any stored list and starts the load only on
 * its first call, in viewModelScope, so the load is cancelled when the model is cleared.
 * Collectors of flow share one channel, so each sent list reaches one collector.
 */
package app.datasync

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.DownloadStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The avatar data that the splash, the avatar list and the customize screen share: the status of
 * the API avatars' download, and the avatar list, loaded once on the first attach.
 */
class AvatarDataViewModel : ViewModel() {
    val downloadStatus = MutableStateFlow(DownloadStatus.IDLE)
    val stateFlow: StateFlow<DownloadStatus> get() = downloadStatus

    /**
     * CONFLATED means a list sent before anyone collects waits alone: a newer send replaces an
     * unreceived older one, and trySend does not suspend.
     */
    private val lists = Channel<ArrayList<Any>>(Channel.CONFLATED)

    /**
     * The loaded list, handed on once to each screen that attaches: a screen that only starts
     * again keeps what it made of it.
     */
    val flow = lists.receiveAsFlow()
    private var attached = false
    private var loaded: ArrayList<Any>? = null

    inner class DataSource {
        fun setData(list: ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            loaded = list as ArrayList<Any>
            lists.trySend(list)
        }
    }

    val dataSource = DataSource()

    fun attach(activity: AppCompatActivity) {
        // A screen made again (after a configuration change) gets the list again.
        loaded?.let { lists.trySend(it) }
        if (attached) return
        attached = true
        viewModelScope.launch { LoadDataCoroutine(this@AvatarDataViewModel, activity)(this) }
    }
}
