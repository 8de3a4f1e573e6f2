/*
 * Stand-in for Google's User Messaging Platform (consent), which no registry here serves. It has
 * no consent server, so no form is ever required: the consent information updates at once and the
 * form step is dismissed with no error, both on the main thread, as the SDK calls back there.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        // A new object on each call that always succeeds and never calls onFailure; the SDK asks
        // its server and can fail.
        return (activity, parameters, onSuccess, onFailure) -> post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
