package app.analytics

import android.content.Context
import android.os.Bundle

/** Logs a tap on an ad, with its ad unit, as the app's other events are logged. */
object AdClickLogger {
    @JvmStatic
    fun logClick(context: Context, adUnitId: String) {
        AnalyticsLogger.logEvent(context, "ad_click", Bundle().apply { putString("ad_unit_id", adUnitId) })
    }
}
