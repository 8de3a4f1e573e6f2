/*
 * Writes each emitted download status to the debug log under the splash's TAG. emit does the same
 * for every kind.
 */
package app.splash

import android.util.Log
import app.status.DownloadStatus
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import kotlinx.coroutines.flow.FlowCollector

/** Collects the avatar download status on the splash (kind 0) into its log. */
class ActivityCallback(private val splash: FemSplashActivity, private val kind: Int) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        Log.d(splash.TAG, "avatar data: $value")
    }
}
