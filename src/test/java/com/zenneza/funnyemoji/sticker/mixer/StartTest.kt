/*
 * Checks the splash screen's start-up work. It covers where a first launch lands once the ad flow
 * gives up, and how the routing step picks the next screen from boolean flags in the app's shared
 * preferences. It also covers which cached JSON files in filesDir are deleted on launch. Flags are
 * written into the preferences file named by AppModule.PREFERENCES_NAME before a splash is built,
 * so every new launch reads the current set.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.mixer.NavigationRunnable
import app.modules.AppModule
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * setup takes the activity from create through resume and makes it visible, as a real launcher
     * start would.
     */
    private fun launchSplash() = Robolectric.buildActivity(
        FemSplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    /**
     * Only sets flags to true and never clears them, so calls add up within a test. commit writes
     * synchronously, so the next splash built sees them.
     */
    private fun flags(vararg set: String) {
        val editor = RuntimeEnvironment.getApplication()
            .getSharedPreferences(AppModule.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        set.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    /** Where the splash's routing (NavigationRunnable kind 2) sends the user, or null. */
    private fun route(): String? {
        // Every call builds a fresh splash, so the started activity read below comes from this
        // routing call only.
        val splash = launchSplash().get()
        NavigationRunnable(splash, 2).onNextAction()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstLaunchReachesTheLanguageScreen() {
        val splash = launchSplash().get()
        // No ad fills, so the splash moves on from the ad flow's failure or timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(FemLanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun routingFollowsTheStoredFlagsInOrder() {
        // Each step adds one flag to those already set, so the expected screen moves one stage
        // along: language, then intro, then permission, then interact, then main.
        flags("SHAREDPREF_FIRST_TIME_LANGUAGE")
        assertEquals(FemIntroActivity::class.java.name, route())
        flags("SHAREDPREF_FIRST_TIME_INTRO")
        assertEquals(FemPermissionActivity::class.java.name, route())
        flags("SHAREDPREF_FIRST_TIME_PERMISSION")
        assertEquals(FemInteractActivity::class.java.name, route())
        flags("SHAREDPREF_FIRST_TIME_INTERACT")
        assertEquals(FemMainActivity::class.java.name, route())
    }

    @Test
    fun theSplashDropsTheApiAvatarCacheEachLaunchAndTheAssetCacheOnANewVersion() {
        val files = RuntimeEnvironment.getApplication().filesDir
        // Both cache files are written before the first launch so the test can see which of them
        // the splash deletes.
        val assets = java.io.File(files, "data_json.txt").apply { writeText("[]") }
        val api = java.io.File(files, "data_api_json.txt").apply { writeText("[]") }
        launchSplash()
        // On the first launch both are gone: the API file because it goes every launch, the asset
        // file because the version counts as new.
        assertEquals(listOf(false, false), listOf(assets.exists(), api.exists()))
        // The same version again keeps the asset cache.
        assets.writeText("[]")
        api.writeText("[]")
        launchSplash()
        assertEquals(listOf(true, false), listOf(assets.exists(), api.exists()))
    }
}
