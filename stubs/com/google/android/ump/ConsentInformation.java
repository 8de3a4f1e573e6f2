/* Stand-in for the User Messaging Platform (see UserMessagingPlatform). */
package com.google.android.ump;

import android.app.Activity;

/**
 * Only the update request is declared; the SDK's ConsentInformation also reports state, such as
 * getConsentStatus.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
