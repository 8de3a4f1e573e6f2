/*
 * Tests the ad flow under Robolectric: consent gating on the splash, that consent callbacks and
 * splash timeouts hand control on exactly once, and which screens the app-open ad skips. Counter
 * tallies onNextAction calls, so a test can assert a single hand-off. AdManager and AppOpenManager
 * are singletons, so the tests reset the fields they read.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ads.AdLoadCallbacks
import app.ads.AdManager
import app.ads.AdsConsentManager
import app.ads.AppOpenManager
import app.ads.ConsentDismissListener
import app.ads.ConsentFailureListener
import app.ads.InterstitialLoadCallback
import app.ads.SplashAdTimeoutRunnable
import app.ads.SplashLoadHandler
import app.callback.AdFlowCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.FormError
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import com.zenneza.funnyemoji.sticker.mixer.view.splash.FemSplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Getters, so each use reads the current application and singleton.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val adManager get() = AdManager.getInstance()

    private class Counter : AdFlowCallback() {
        var next = 0
        override fun onNextAction() {
            next++
        }
    }

    /** Launches the splash, runs its ad step and says where it went and whether the ads SDK started. */
    private fun splashRun(): Pair<String?, Boolean> {
        // The singleton keeps the flag between runs; clearing it makes the result reflect this
        // launch only.
        adManager.initialized = false
        val splash = Robolectric.buildActivity(
            FemSplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Advances the main looper five seconds of simulated time so the splash's delayed steps
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Pairs the class name of the next started screen (null if none) with whether the SDK
        // started.
        return shadowOf(splash).nextStartedActivity?.component?.className to adManager.initialized
    }

    @Test
    fun consentComesBeforeTheSplashAdAndOnlyAGrantedFirstPurposeStartsTheAdsSdk() {
        assertEquals(FemLanguageActivity::class.java.name to true, splashRun())
        // The TCF consent string is kept in the default preferences, and its first character 0
        // refuses purpose 1; commit writes it before the next launch reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_PurposeConsents", "0111").commit()
        // Refused: no SDK start, and the splash still goes on.
        assertEquals(FemLanguageActivity::class.java.name to false, splashRun())
    }

    @Test
    fun aConsentFailureLoadsTheAdOnceWhicheverConsentCallbackComesFirst() {
        val activity = Robolectric.buildActivity(FemSplashActivity::class.java).get()
        val counter = Counter()
        val consent = AdsConsentManager(activity)
        // One callback is shared by both listeners, so the count shows whether two consent events
        // load once or twice.
        val next = AdLoadCallbacks(adManager, activity, counter, "unit")
        ConsentFailureListener(consent, next).onConsentInfoUpdateFailure(FormError(1, "offline"))
        ConsentDismissListener(consent, next).onConsentFormDismissed(null)
        // Forty simulated seconds let any pending load or timeout finish before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertEquals(1, counter.next)
    }

    @Test
    fun theSplashTimeoutGoesOnAndALateLoadResultChangesNothing() {
        val counter = Counter()
        adManager.splashInterstitial = null
        // Runs the timeout at once with no splash ad loaded; the load failure below arrives after
        // it.
        SplashAdTimeoutRunnable(adManager, app, counter, 0).run()
        InterstitialLoadCallback(SplashLoadHandler(adManager, app, counter), app)
            .onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "late"))
        assertEquals(1, counter.next)
    }

    @Test
    fun theAppOpenAdSkipsTheScreensOnTheDisabledList() {
        val manager = AppOpenManager.getInstance()
        // Clears earlier log lines so that only this test's decisions are counted.
        ShadowLog.clear()
        manager.currentActivity = Robolectric.buildActivity(FemSplashActivity::class.java).get()
        manager.onResume()
        manager.currentActivity = Robolectric.buildActivity(FemMainActivity::class.java).get()
        manager.onResume()
        // Back in front after a destroy cleared the current activity: nothing to show, no crash.
        manager.currentActivity = null
        manager.onResume()
        // Only onStart decisions are kept, and the resume with a null activity must add none.
        val decisions = ShadowLog.getLogsForTag(AppOpenManager.LOG_TAG).map { it.msg }
            .filter { it.startsWith("onStart:") }
        assertEquals(listOf("onStart: activity is disabled", "onStart: show resume ads :" + FemMainActivity::class.java.name), decisions)
    }
}
