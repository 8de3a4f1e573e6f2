/* Stand-in for the Google Mobile Ads SDK (see MobileAds): the activity a full-screen ad shows in. */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Has no body here, so it shows nothing, unlike the SDK's AdActivity, which hosts the full-screen
 * ad.
 */
public final class AdActivity extends Activity {
}
