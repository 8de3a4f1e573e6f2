package app.splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.ads.AdManager

/** The splash's work before it moves on: it readies the ads manager, which the splash ad waits for. */
class SplashViewModel : ViewModel() {
    fun initialize(activity: Activity) {
        AdManager.getInstance().init(activity)
    }
}
