/*
 * Checks the success screen in the three modes chosen by the intent_key extra. It checks the text
 * each mode shows and that the icon mode's button reopens the main screen with the same mode. It
 * also checks that the package mode's share button starts a chooser and that back finishes the
 * screen. Each open first resets the shared Constant.emojis list to a single small bitmap, then
 * builds and settles a new activity.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    /** FileProvider keeps each authority's paths in a static map; each test has its own cache dir. */
    @org.junit.Before
    fun forgetFileProviderPaths() {
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    private fun open(mode: String): FemSuccessActivity {
        // Constant.emojis is static and outlives each open and each test, so it is emptied before
        // the one 8x8 ARGB_8888 bitmap named mix.png is added.
        Constant.emojis.clear()
        Constant.emojis.add(EmojiModel("mix.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val intent = Intent(RuntimeEnvironment.getApplication(), FemSuccessActivity::class.java).putExtra("intent_key", mode)
        val activity = Robolectric.buildActivity(FemSuccessActivity::class.java, intent).setup().get()
        // One simulated second lets work the screen posted during setup run before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun eachModeShowsItsTextAndItsButtonOpensItsTab() {
        val app = RuntimeEnvironment.getApplication()
        // Earlier activities are never destroyed; each open builds a separate instance with the
        // new mode.
        val download = open("from_download")
        assertEquals(app.getString(R.string.saved_to_gal), download.binding.tvDescription.text.toString())
        val icon = open("from_add_to_my_icon")
        assertEquals(app.getString(R.string.icon), icon.binding.tvSuccess.text.toString())
        icon.binding.btnIcon.performClick()
        val tab = shadowOf(icon).nextStartedActivity
        assertEquals(FemMainActivity::class.java.name, tab.component!!.className)
        assertEquals("from_add_to_my_icon", tab.getStringExtra("intent_key"))
        val pack = open("from_add_to_package")
        assertEquals(app.getString(R.string.add_to_pack), pack.binding.tvSuccess.text.toString())
        pack.binding.btnShare.performClick()
        val chooser = shadowOf(pack).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        pack.onBackPressed()
        assertTrue(pack.isFinishing)
    }
}
