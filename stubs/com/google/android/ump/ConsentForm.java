/* Stand-in for the User Messaging Platform (see UserMessagingPlatform). */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
