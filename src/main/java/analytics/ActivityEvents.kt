/*
 * Lets any activity log an analytics event by passing itself as the logging context.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsLogger

fun Activity.logEvent(name: String, params: Bundle?) = AnalyticsLogger.logEvent(this, name, params)
