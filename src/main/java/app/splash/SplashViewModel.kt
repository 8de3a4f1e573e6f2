package app.splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.ads.AdManager

/** The splash's work before it moves on: it starts the ads SDK, which the splash ad waits for. */
class SplashViewModel : ViewModel() {
    fun initialize(activity: Activity) {
        AdManager.getInstance().initialize(activity)
    }
}
