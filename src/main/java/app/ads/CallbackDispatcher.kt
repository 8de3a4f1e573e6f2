/*
 * Forwards Google Play services callbacks for ads, in-app review and consent through one class.
 * Each instance holds an integer kind and two untyped values, and each callback casts those values
 * by kind. Paid-event kinds send ad revenue to AdClickLogger with a format number. Review kinds 8
 * and 14 launch the review flow, and a consent update opens the consent form. Callers must pair
 * each kind with the value types its branch expects, because a mismatch only shows up as a
 * ClassCastException when the callback fires.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.callback.AdFlowCallback
import app.core.utils.AdClickLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import android.app.Activity
import androidx.fragment.app.Fragment
import settings.SettingsFragment
import kotlin.system.exitProcess
import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs,
 * [primary] and [secondary] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher : OnPaidEventListener, OnCompleteListener<ReviewInfo>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Not checked in the constructor. In onPaidEvent any value other than 1 to 5 falls to the
     * app-open branch, and in onComplete any value other than 8 or 14 does nothing.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            1 -> {
                // Kinds 1, 3 and 4 log the same way with format 3. They differ only in the type
                // that primary must be cast to.
                val context = primary as Context
                val adUnitId = secondary as String
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(context, adValue, adUnitId, 3)
                adValue.valueMicros
            }

            2 -> {
                // Kind 2 reports with format 2 and takes the ad unit id from the manager's splash
                // interstitial rather than from secondary.
                val adManager = primary as AdManager
                secondary as AdFlowCallback
                Log.d("Admob", "OnPaidEvent splash:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(adManager.context, adValue, adManager.splashInterstitial.adUnitId, 2)
                adValue.valueMicros
            }

            3 -> {
                val activity = primary as AppCompatActivity
                val adUnitId = secondary as String
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(activity, adValue, adUnitId, 3)
            }

            4 -> {
                val activity = primary as BaseActivity<*>
                val adUnitId = secondary as String
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(activity, adValue, adUnitId, 3)
            }

            5 -> {
                val activity = primary as BaseActivity<*>
                // Only the first id in the list is reported. An empty list throws
                // IndexOutOfBoundsException here.
                val adUnitIds = secondary as List<*>
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(activity, adValue, adUnitIds[0] as String, 3)
            }

            else -> {
                // Catch-all branch, reported against the application with format 5. It runs for
                // any kind not matched above, so a review or consent kind passed here fails on
                // this cast.
                val loadCallback = primary as AppOpenLoadCallback
                val appOpenAd = secondary as AppOpenAd
                AdClickLogger.logPaidEvent(
                    loadCallback.manager.application,
                    adValue,
                    appOpenAd.adUnitId,
                    5
                )
            }
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        when (kind) {
            // Kind 8 pairs a Context with a ReviewManager.
            8 -> {
                val context = primary as Context
                val reviewManager = secondary as ReviewManager
                // Failing to get review info ends the process with status 0. The context must be a
                // an Activity (the main screen), or the cast throws.
                if (!task.isSuccessful) {
                    exitProcess(0)
                }
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(context as Activity, reviewInfo)
            }

            // Unlike kind 8, a failed request is silently ignored.
            14 -> {
                val fragment: Fragment = primary as SettingsFragment
                val reviewManager = secondary as ReviewManager
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    // Null if the fragment is not attached to an activity, in which case the cast
                    // below throws.
                    val activity = fragment.activity
                    reviewManager.launchReviewFlow(activity as Activity, reviewInfo)
                }
            }

        }
    }

    /**
     * Ignores kind: any instance registered for consent must carry an AdsConsentManager and an
     * AdLoadCallbacks.
     */
    override fun onConsentInfoUpdateSuccess() {
        val consentManager = primary as AdsConsentManager
        val listener = secondary as AdLoadCallbacks
        // The form is loaded and shown only when consent requires it. The dismissal is handled by
        // ConsentDismissListener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            consentManager.activity,
            ConsentDismissListener(consentManager, listener)
        )
    }
}
