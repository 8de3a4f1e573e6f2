/*
 * Robolectric tests that walk the first-run screens: language choice, intro pages, permission
 * request and the try-it screen, plus hiding of empty ad frames. Each test builds one screen,
 * clicks its views and drains the main looper through idle. It then checks the flags written to
 * the AppModule.PREFERENCES_NAME preferences and the next activity the screen started. Started
 * intents are only recorded, not launched, so each screen is tested on its own and the hand-off is
 * checked through the shadow.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import app.modules.AppModule
import com.zenneza.funnyemoji.sticker.mixer.view.interact.FemInteractActivity
import com.zenneza.funnyemoji.sticker.mixer.view.intro.FemIntroActivity
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import com.zenneza.funnyemoji.sticker.mixer.view.permission.FemPermissionActivity
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Both are getters, so each access reaches the application and preferences of the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(AppModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * idle() with 0 runs only tasks due now; a positive count also moves the clock forward that
     * many seconds, which releases delayed posts.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun languageScreen(intent: Intent = Intent()) =
        Robolectric.buildActivity(FemLanguageActivity::class.java, intent).setup().get()

    /** Taps the row of [code] in the language list, then the confirm button. */
    private fun choose(activity: FemLanguageActivity, code: String?) {
        // A null code skips picking a row, so only the confirm button is pressed.
        if (code != null) {
            val list = activity.binding.recyclerList
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // The first layout binds only the rows that fit in 4000 pixels; scrolling to the row
            // and laying out again attaches its holder so the !! holds.
            val position = activity.getLanguages().indexOfFirst { it.code == code }
            list.scrollToPosition(position)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        activity.binding.includedLayout.btnBack.performClick()
        // Draining the looper lets the confirm click finish its work, such as starting the next
        // screen, before the assertions.
        idle()
    }

    @Test
    fun choosingALanguageStoresItAndOpensTheIntro() {
        val activity = languageScreen()
        choose(activity, "fr")
        // The choice is written twice: the code and the first-time flag go to the app preferences,
        // and the code goes again under language_key in the data_share file.
        assertEquals("fr", prefs.getString("SHAREDPREF_LANGUAGE_CODE", null))
        assertTrue(prefs.getBoolean("SHAREDPREF_FIRST_TIME_LANGUAGE", false))
        assertEquals("fr", app.getSharedPreferences("data_share", Context.MODE_PRIVATE).getString("language_key", null))
        assertEquals(FemIntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoAdFillTheAdFramesHideAndTheScreenGoesOn() {
        val language = languageScreen()
        // One second of looper time lets the ad load end with no fill, after which the frame must
        // be GONE; the main screen's second frame gets the same check.
        idle(1)
        assertEquals(android.view.View.GONE, language.binding.frame.visibility)
        val main = Robolectric.buildActivity(com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity::class.java).setup().get()
        idle(1)
        assertEquals(android.view.View.GONE, main.binding.frameTwo.visibility)
    }

    @Test
    fun confirmingWithNothingChosenOnlyShowsTheToast() {
        val activity = languageScreen()
        choose(activity, null)
        assertEquals(app.getString(R.string.choose_language_first), ShadowToast.getTextOfLatestToast())
        // The flag staying false shows that confirming an empty choice wrote nothing.
        assertEquals(false, prefs.getBoolean("SHAREDPREF_FIRST_TIME_LANGUAGE", false))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun urduIsStoredAsUr2AndAppliedAsUr() {
        val activity = languageScreen()
        choose(activity, "ur2")
        assertEquals("ur2", prefs.getString("SHAREDPREF_LANGUAGE_CODE", null))
        // The stored code is "ur2" but the locale applied to the process is "ur", which
        // Locale.getDefault() reports.
        assertEquals("ur", Locale.getDefault().language)
        // The saved language comes first in the list when the screen opens again.
        assertEquals("ur2", languageScreen().getLanguages()[0].code)
    }

    @Test
    fun changingTheLanguageLaterReopensTheMainScreen() {
        // The "intent_key_language" extra marks a change made later from inside the app, so the
        // next screen is FemMainActivity instead of the intro, and the extra is passed on.
        val activity = languageScreen(Intent().putExtra("intent_key_language", "intent_key_language"))
        choose(activity, "de")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity", next.component!!.className)
        assertEquals("intent_key_language", next.getStringExtra("intent_key_language"))
        assertEquals("de", Locale.getDefault().language)
    }

    @Test
    fun theIntroStepsThroughItsPagesThenGoesToThePermissionScreen() {
        val activity = Robolectric.buildActivity(FemIntroActivity::class.java).setup().get()
        // Each click on titleText moves the pager one page, with two seconds of looper time per
        // step, so two clicks go from page 0 to 2. At page 2 the text reads R.string.start and the
        // intro flag is still unwritten.
        repeat(2) {
            activity.binding.titleText.performClick()
            idle(2)
        }
        assertEquals(2, activity.binding.pager.currentItem)
        assertEquals(app.getString(R.string.start), activity.binding.titleText.text.toString())
        assertEquals(false, prefs.getBoolean("SHAREDPREF_FIRST_TIME_INTRO", false))
        // A third click on the last page writes the intro flag and starts the permission screen.
        activity.binding.titleText.performClick()
        idle()
        assertTrue(prefs.getBoolean("SHAREDPREF_FIRST_TIME_INTRO", false))
        assertEquals(FemPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedPermissionOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(FemPermissionActivity::class.java).setup().get()
        // The result is delivered by calling the method directly; a denied POST_NOTIFICATIONS
        // result makes the screen show an AlertDialog.
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // generateSequence drains every queued intent until null, and single then requires exactly
        // one of them to open the app details settings.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val settings = started.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + app.packageName, settings.data.toString())
    }

    @Test
    fun continuingFromThePermissionScreenStoresItsFlag() {
        val activity = Robolectric.buildActivity(FemPermissionActivity::class.java).setup().get()
        // One second of looper time runs delayed posts from setup before the button is clicked.
        idle(1)
        activity.binding.btnContinue.performClick()
        idle()
        assertTrue(prefs.getBoolean("SHAREDPREF_FIRST_TIME_PERMISSION", false))
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTryItScreenOpensCreateAndMixerThenGetStartedOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(FemInteractActivity::class.java).setup().get()
        idle(1)
        activity.binding.headerLayout.performClick()
        activity.binding.contentLayout.performClick()
        // Both clicks each queue one started intent, and the queue is drained until
        // nextStartedActivity returns null.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf("view.create.FemCreateActivity", "view.mixer.FemMixerActivity"),
            opened.map { it.component!!.className.removePrefix("com.zenneza.funnyemoji.sticker.mixer.") }.sorted())
        assertTrue(opened.all { it.getStringExtra("intent_key") == "from_interact" })
        activity.binding.btnGetStarted.performClick()
        // btnGetStarted writes the interact flag and starts FemMainActivity.
        assertTrue(prefs.getBoolean("SHAREDPREF_FIRST_TIME_INTERACT", false))
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
