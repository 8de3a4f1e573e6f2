/*
 * Keeps the no-internet screen in step with connectivity reports from any activity.
 */
package com.zenneza.funnyemoji.sticker.mixer.utils

import android.app.Activity
import android.content.Intent
import com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity

object ShareUtil {
    /**
     * Reacts to a connectivity change on [activity]: offline opens the no-internet screen, and back
     * online that screen closes.
     */
    @JvmStatic
    fun FbApp(activity: Activity, connected: Boolean) {
        // On that screen only a reconnect matters, and elsewhere only a loss of connection does
        // anything.
        if (activity is FemNoInternetActivity) {
            if (connected) activity.finish()
        } else if (!connected) {
            activity.startActivity(Intent(activity, FemNoInternetActivity::class.java))
        }
    }
}
