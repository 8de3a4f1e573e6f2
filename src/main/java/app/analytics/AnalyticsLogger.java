/*
 * This class holds only static members, and its private constructor blocks instances. logEvent
 * ignores the context and writes the name and the Bundle's string form at debug level.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's analytics events. No analytics service is joined here (see README): each event goes
 * to the log with its parameters.
 */
public final class AnalyticsLogger {
    public static final String TAG = "Analytics";
    // Counts the app-open ad loads of this process; sent with each app-open event.
    public static int adOpenPosition = 0;

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }
}
