/*
 * Handles taps on the intro's advance button and the hand-off from the intro to the permission
 * screen.
 */
package handlers

import android.os.SystemClock
import android.view.View
import app.ads.AdManager
import app.callback.AdFlowCallback
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity

/**
 * The intro's next/start button (kind 14): steps to the next page, and on the last one stores
 * SHAREDPREF_FIRST_TIME_INTRO, shows the interstitial and goes on to the permission screen.
 * Clicks within a second of the last one taken are ignored.
 */
class ActivityClickHandler(private val activity: FemIntroActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A lastTime of 0 means no click has been taken yet. Example: a click at 5000 ms is taken;
        // one at 5600 ms is dropped without updating lastTime, so one at 6000 ms is taken again.
        if (activity.lastTime != 0L && now - activity.lastTime < 1000) return
        activity.lastTime = now
        val pager = activity.binding.pager
        // With three pages, taps on pages 0 and 1 advance; only a tap on page 2 finishes the
        // intro.
        if (pager.currentItem < activity.adapter.value.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
            return
        }
        // The flag is stored before the ad, so the intro counts as seen even if the app closes
        // during the ad.
        activity.sharedPref.setFlag("SHAREDPREF_FIRST_TIME_INTRO")
        AdManager.getInstance().showAd(activity, object : AdFlowCallback() {
            override fun onNextAction() {
                activity.goTo(activity, FemPermissionActivity::class.java)
                // Finishing after goTo means Back from the permission screen does not return to
                // the intro.
                activity.finish()
            }
        })
    }
}
