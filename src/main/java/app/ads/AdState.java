/*
 * Static fields keep ads between screens. AdManager fills and clears them, and showing an
 * interstitial sets it to null so it is not shown twice.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** The ads the app keeps between screens: the loaded interstitial and the preloaded native ad. */
public final class AdState {
    public static InterstitialAd interstitial;
    public static boolean isShowingInterstitial = false;
    public static NativeAd nativeAd;
    public static String nativeAdUnitId = "";

    private AdState() {
    }
}
