/* Stand-in for the Google Mobile Ads SDK (see MobileAds): no ad response to describe. */
package com.google.android.gms.ads;

public final class ResponseInfo {
}
