/*
 * Holds no state. initialize takes an activity and returns at once, so calling it any number of
 * times changes nothing.
 */
package app.splash

import android.app.Activity
import androidx.lifecycle.ViewModel

/**
 * The splash's view model. The application readies the ads manager, and the ads SDK starts after
 * the consent step (AdLoadCallbacks.loadInterstitial), so initialize has nothing left to do.
 */
class SplashViewModel : ViewModel() {
    fun initialize(activity: Activity) {
    }
}
