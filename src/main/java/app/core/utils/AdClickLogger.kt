/*
 * Turns ad clicks and paid ad impressions into AnalyticsLogger events, and writes debug lines
 * under AnalyticsLogger's tag; nothing is stored between calls, so the methods can be called in
 * any order.
 */
package app.core.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsLogger
import com.google.android.gms.ads.AdValue

/** Logs ad clicks and ad revenue as analytics events, and the app's debug lines. */
object AdClickLogger {
    @JvmStatic
    fun logAdClick(context: Context, adUnitId: String?) {
        AnalyticsLogger.logEvent(context, "ad_click", Bundle().apply { putString("ad_unit_id", adUnitId) })
    }

    /** [kind] tells the placement: 1 interstitial, 2 splash or fetched interstitial, 3 native, 5 app open. */
    @JvmStatic
    fun logPaidEvent(context: Context, adValue: AdValue, adUnitId: String?, kind: Int) {
        AnalyticsLogger.logEvent(context, "paid_ad_impression", Bundle().apply {
            // AdValue reports micros, so dividing by a million gives currency units: 2,500 micros
            // becomes 0.0025.
            putDouble("value", adValue.valueMicros / 1_000_000.0)
            putString("currency", adValue.currencyCode)
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
            putInt("ad_kind", kind)
        })
    }

    @JvmStatic
    fun log(activity: Activity) {
        // Only the simple class name is logged, so same-named activities in different packages
        // produce the same line.
        Log.d(AnalyticsLogger.TAG, "screen: " + activity.javaClass.simpleName)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(AnalyticsLogger.TAG, message)
    }
}
