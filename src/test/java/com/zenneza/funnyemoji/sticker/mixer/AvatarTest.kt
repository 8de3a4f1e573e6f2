package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.api.ApiServiceA
import app.callbacks.TaskCoroutine
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ChildAssetListShadow::class])
class AvatarTest {
    private val opened = ArrayList<ActivityController<*>>()
    private val asset = "file:///android_asset/data"

    @Before
    fun clearCaches() {
        val files = org.robolectric.RuntimeEnvironment.getApplication().filesDir
        File(files, "data_json.txt").delete()
        File(files, "data_api_json.txt").delete()
    }

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun openChooser(): ChooseAvatarActivity {
        val activity = Robolectric.buildActivity(ChooseAvatarActivity::class.java).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idleUntil { (activity.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun theAvatarListShowsTheAssetAvatars() {
        val activity = openChooser()
        val adapter = activity.binding.recyclerView.adapter as avatar.AvatarAdapter
        assertEquals(listOf("cat", "dog"), adapter.currentList.map { (it as CustomizeModel).dataName })
        assertEquals("$asset/cat/avatar.png", (adapter.currentList[0] as CustomizeModel).avatar)
    }

    @Test
    fun theAssetTreeBecomesPartsItemsAndColoursAndIsCached() {
        val activity = Robolectric.buildActivity(ChooseAvatarActivity::class.java).create().also { opened.add(it) }.get()
        val list = runBlocking { TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api) }
        val cat = list.first { it.dataName == "cat" }
        assertEquals("100", cat.level)
        // "1-1" holds its items directly; "2-2" holds one folder per colour; nav.png is each part's preview.
        val body = cat.layerList[0]
        assertEquals(listOf(0, 0, "$asset/cat/1-1/nav.png"), listOf(body.positionCustom, body.positionNavigation, body.imageNavigation))
        assertEquals(listOf("$asset/cat/1-1/1.png", "$asset/cat/1-1/2.png"), body.layer.map { it.image })
        assertFalse(body.layer[0].isMoreColors)
        val eyes = cat.layerList[1]
        assertEquals(listOf(1, 1), listOf(eyes.positionCustom, eyes.positionNavigation))
        assertTrue(eyes.layer.all { it.isMoreColors })
        assertEquals("$asset/cat/2-2/1e88e5/2.png", eyes.layer[1].image)
        assertEquals(listOf("#1e88e5" to "$asset/cat/2-2/1e88e5/2.png", "#43a047" to "$asset/cat/2-2/43a047/2.png"),
            eyes.layer[1].listColor.map { it.color to it.path })

        // The second load reads the cache file, not the assets.
        val cache = File(activity.filesDir, "data_json.txt")
        assertTrue(cache.length() > 0)
        cache.writeText(cache.readText().replace("\"cat\"", "\"cached cat\""))
        val again = runBlocking { TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api) }
        assertEquals(listOf("cached cat", "dog"), again.map { it.dataName })
    }

    private fun openCustomize(position: Int): CustomizeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomizeActivity::class.java).putExtra("INTENT_KEY", position)
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java, intent).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idleUntil { activity.getCustomizeViewModel().isReady.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun aTapOnAnAvatarOpensItsCustomizeScreen() {
        val activity = openChooser()
        val grid = activity.binding.recyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1500)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomizeActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("INTENT_KEY", -1))
    }

    @Test
    fun theCustomizeScreenShowsTheAvatarsPartsItemsAndColours() {
        val activity = openCustomize(0)
        val views = activity.getCustomizeViewModel().imageViews
        assertEquals(2, views.size)
        assertEquals(2, activity.getPrimaryAdapter().itemCount)
        // The base part: "random" and its two items; its first item is on the canvas.
        assertEquals(3, activity.getSecondaryAdapter().itemCount)
        idleUntil { views[0].drawable != null }
        assertTrue(views[0].drawable != null)
    }
}
