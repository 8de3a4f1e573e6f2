package app.data

import androidx.lifecycle.ViewModelProvider
import app.datasync.AvatarDataViewModel
import app.splash.ActivityCallback
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend bodies of two screens: [kind] picks the body to run and [captured] holds the
 * object that body works on.
 */
class MultiSuspendLambda(@JvmField val captured: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Kind 2 (the My Icons tab) stands in MultiSuspendLambdaRest.kt until its fragment is ready.
    when (kind) {
        4 -> {
            val splash: FemSplashActivity = captured as FemSplashActivity
            // The collection is not expected to return: it lasts as long as the splash.
            ViewModelProvider(splash)[AvatarDataViewModel::class.java].stateFlow.collect(ActivityCallback(splash, 0))
        }
    }
  }
}
