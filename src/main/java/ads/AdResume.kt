/*
 * Passes the activity's runtime class, not the instance, to the shared app-open manager, so the
 * call covers every screen of that class.
 */
package ads

import android.app.Activity
import app.ads.AppOpenManager

/** On resume of an avatar screen, the app-open ad may show again over it (an ad click had turned it off). */
fun onResumeAdClick(activity: Activity) {
    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.javaClass)
}
