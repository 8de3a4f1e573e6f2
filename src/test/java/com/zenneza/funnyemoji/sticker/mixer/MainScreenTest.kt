/*
 * Checks FemMainActivity under Robolectric. open passes an optional intent_key extra and then runs
 * one second of the main looper, and shown() reads whichever fragment sits in R.id.container. The
 * tests cover which tab an extra selects, tab switching and colours, the back-press rating flow,
 * the home buttons, the database-backed package and icon lists, and the settings cards. The rating
 * flow keeps its count in SharedPreferences as a string, read through prefs. Activities are not
 * torn down here, and started intents are drained from the application's shadow.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home.HomeFragment
import app.language.LanguageFragment
import app.modules.AppModule
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sticker.ui.PackageListFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * This is a getter, so each read fetches the preferences file named AppModule.PREFERENCES_NAME
     * afresh.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(AppModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * idle() with 0 runs only the tasks already due; idle(1) also moves the clock one second.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(extra: String? = null): FemMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FemMainActivity::class.java)
        if (extra != null) intent.putExtra("intent_key", extra)
        val activity = Robolectric.buildActivity(FemMainActivity::class.java, intent).setup().get()
        idle(1)
        return activity
    }

    private fun FemMainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun theExtraPicksTheFirstTab() {
        // No extra shows LanguageFragment, from_add_to_package shows PackageListFragment and
        // from_add_to_my_icon shows HomeFragment; each call builds a new activity.
        assertTrue(open().shown() is LanguageFragment)
        assertTrue(open("from_add_to_package").shown() is PackageListFragment)
        assertTrue(open("from_add_to_my_icon").shown() is HomeFragment)
    }

    @Test
    fun eachTabShowsItsScreenInTheSelectedColour() {
        val activity = open()
        val tabs = activity.binding.includedLayout
        tabs.btnPackage.performClick()
        idle(1)
        assertTrue(activity.shown() is PackageListFragment)
        // Each selected tab's label must take R.color.selected_tab.
        val selected = ContextCompat.getColor(activity, R.color.selected_tab)
        assertEquals(selected, tabs.tvPackage.currentTextColor)
        tabs.btnMyIcon.performClick()
        idle(1)
        assertTrue(activity.shown() is HomeFragment)
        assertEquals(selected, tabs.tvMyIcon.currentTextColor)
        tabs.btnLanguage.performClick()
        idle(1)
        assertTrue(activity.shown() is LanguageFragment)
        tabs.btnEmoji.performClick()
        idle(1)
        assertTrue(activity.shown() is suggest.ui.SuggestFragment)
        assertEquals(selected, tabs.tvEmoji.currentTextColor)
    }

    @Test
    fun backOffersTheRatingOnOddCountsAndALowRatingCountsAndCloses() {
        val activity = open()
        // With no stored count, the first back press shows the rating dialog.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<com.willy.ratingbar.ScaleRatingBar>(R.id.rating_bar)!!.rating = 2f
        // A rating of 2 confirmed with view_00d7 stores the count as "2", sets
        // SHAREDPREF_RATE_SUCCESSFULLY and closes the screen.
        dialog.findViewById<TextView>(R.id.view_00d7)!!.performClick()
        assertEquals("2", prefs.getString("SHAREDPREF_IN_APP_COUNT", null))
        assertTrue(prefs.getBoolean("SHAREDPREF_RATE_SUCCESSFULLY", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAnEvenCountCountsAndCloses() {
        // commit() writes synchronously, so the count is stored before the activity reads it.
        prefs.edit().putString("SHAREDPREF_IN_APP_COUNT", "2").commit()
        val activity = open()
        activity.onBackPressed()
        // From a stored "2", the press stores "3" and closes without showing a dialog.
        assertEquals("3", prefs.getString("SHAREDPREF_IN_APP_COUNT", null))
        assertTrue(activity.isFinishing)
        // getLatestDialog can be null when no dialog was ever shown, hence the false default.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }

    @Test
    fun theHomeTabButtonsOpenTheirScreens() {
        val activity = open()
        val home = activity.shown() as LanguageFragment
        home.binding.btnCreatEmoji.performClick()
        home.binding.btnEmojiMixer.performClick()
        home.binding.btnZenneZa.performClick()
        (home.binding.includedBinding.languageFlag as android.view.View).performClick()
        // generateSequence keeps taking intents until nextStartedActivity returns null, draining
        // all four; the names are sorted because the click order is not asserted.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(
            listOf("FemCreateActivity", "FemMixerActivity", "ChooseAvatarActivity", "FemLanguageActivity").sorted(),
            opened.map { it.component!!.className.substringAfterLast('.') }.sorted()
        )
        // The language intent carries intent_key_language with that same string as its value.
        assertEquals("intent_key_language", opened.single { it.component!!.className.endsWith("FemLanguageActivity") }.getStringExtra("intent_key_language"))
    }

    @Test
    fun thePackagesAndMyIconsTabsListWhatTheDatabaseHolds() {
        val dao = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()
        // The inserts run off the main thread, and get() blocks until both rows exist: a.png goes
        // to package Faces and b.png to the icon package.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit {
            dao.insert(com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity(null, "a.png", "content://a", "Faces"))
            dao.insert(com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity(null, "b.png", "content://b", "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"))
        }.get()
        val packages = open("from_add_to_package").shown() as PackageListFragment
        // 40 rounds of idling and 50 ms sleeps give the background load about two seconds.
        repeat(40) { idle(); Thread.sleep(50) }
        val names = (0 until packages.binding.rcv.adapter!!.itemCount).map {
            (packages.binding.rcv.adapter as com.zenneza.funnyemoji.sticker.mixer.adapter.FemPackageAdapter).currentList[it].name
        }
        assertTrue(names.contains("Faces"))
        // The icon package never shows as a package in this list.
        assertFalse(names.contains("iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"))
        val icons = open("from_add_to_my_icon").shown() as HomeFragment
        repeat(20) { idle(); Thread.sleep(50) }
        val adapter = icons.binding.recyclerList.adapter as com.zenneza.funnyemoji.sticker.mixer.adapter.FemIconAdapter
        assertTrue(adapter.currentList.any { it.url == "content://b" })
        assertFalse(adapter.currentList.any { it.url == "content://a" })
    }

    @Test
    fun theSettingsCardsOpenTheirTargetsAndALowRateHidesRate() {
        val activity = open()
        activity.binding.includedLayout.btnSettings.performClick()
        idle(1)
        val settings = activity.shown() as settings.SettingsFragment
        settings.binding.cardOne.performClick()
        settings.binding.cardTwo.performClick()
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // The two cards start one intent carrying the language extra and one chooser; which card
        // starts which is not asserted.
        assertTrue(opened.any { it.getStringExtra("intent_key_language") == "intent_key_language" })
        assertTrue(opened.any { it.action == Intent.ACTION_CHOOSER })
        settings.binding.btnRate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<com.willy.ratingbar.ScaleRatingBar>(R.id.rating_bar)!!.rating = 3f
        dialog.findViewById<TextView>(R.id.view_00d7)!!.performClick()
        // A rating of 3 also counts as rated, and the settings screen then hides btnRate.
        assertTrue(prefs.getBoolean("SHAREDPREF_RATE_SUCCESSFULLY", false))
        assertEquals(android.view.View.GONE, settings.binding.btnRate.visibility)
    }
}
