/*
 * All three functions pass block to Activity.runOnUiThread, which runs it at once when already on
 * the UI thread and otherwise posts it; block's result is dropped.
 */
package app.core.utils

import android.app.Activity

/** Runs a screen step on the activity's main thread. */
object DbUtil {
    @JvmStatic
    fun runWith(activity: Activity, block: () -> Any?) = activity.runOnUiThread { block() }

    @JvmStatic
    fun runWithActivity(activity: Activity, block: () -> Any?) = runWith(activity, block)

    @JvmStatic
    fun runOnUi(activity: Activity, block: () -> Any?) = runWith(activity, block)
}
