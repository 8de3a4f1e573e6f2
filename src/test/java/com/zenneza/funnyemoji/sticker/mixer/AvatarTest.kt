/*
 * Drives the avatar feature end to end under Robolectric. The chooser lists avatars from the asset
 * tree and, in one test, from a local HTTP server. The loader turns part folders, item files and
 * colour folders into models and caches them as JSON in filesDir. The customize screen is driven
 * through part, item and colour picks, delete, random, save, add to package, share and back. Every
 * controller a test opens is kept in opened so that @After can close it.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.databinding.DialogAddToPackageBinding
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import java.util.concurrent.Executors
import org.robolectric.shadows.ShadowDialog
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
    /**
     * Screens left open would keep running into the next test; closeScreens takes each through
     * pause, stop and destroy.
     */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * The root of every asset-backed path in the assertions.
     */
    private val asset = "file:///android_asset/data"

    @Before
    fun clearCaches() {
        forgetFileProviderPaths()
        val files = org.robolectric.RuntimeEnvironment.getApplication().filesDir
        // Without these deletions, a load would read an earlier test's cache instead of the assets
        // or the API.
        File(files, "data_json.txt").delete()
        File(files, "data_api_json.txt").delete()
    }

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun openChooser(): ChooseAvatarActivity {
        val activity = Robolectric.buildActivity(ChooseAvatarActivity::class.java).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        // An exact 1080×1920 measure and layout give the views a real size, so the list can bind
        // rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The list fills after the screen opens, so the test waits for its first rows.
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
        // Not created: a created screen starts its own load, which would write the cache beside this test's.
        val activity = Robolectric.buildActivity(ChooseAvatarActivity::class.java).get()
        // Calls the loader directly on the test thread, without the screen's own load.
        val list = runBlocking { TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api) }
        val cat = list.first { it.dataName == "cat" }
        assertEquals("100", cat.level)
        // "1-1" holds its items directly; "2-2" holds one folder per colour; nav.png is each part's preview.
        val body = cat.layerList[0]
        // Both numbers in a part folder's name drop by one: "1-1" gives 0 and 0, as "2-2" gives 1
        // and 1 below.
        assertEquals(listOf(0, 0, "$asset/cat/1-1/nav.png"), listOf(body.positionCustom, body.positionNavigation, body.imageNavigation))
        // The items are the part's files in order, without nav.png.
        assertEquals(listOf("$asset/cat/1-1/1.png", "$asset/cat/1-1/2.png"), body.layer.map { it.image })
        assertFalse(body.layer[0].isMoreColors)
        val eyes = cat.layerList[1]
        assertEquals(listOf(1, 1), listOf(eyes.positionCustom, eyes.positionNavigation))
        assertTrue(eyes.layer.all { it.isMoreColors })
        // An item in a colour part starts from the first colour folder's copy of its file.
        assertEquals("$asset/cat/2-2/1e88e5/2.png", eyes.layer[1].image)
        // Each colour is "#" plus its folder's name, paired with that folder's copy of the same
        // file name.
        assertEquals(listOf("#1e88e5" to "$asset/cat/2-2/1e88e5/2.png", "#43a047" to "$asset/cat/2-2/43a047/2.png"),
            eyes.layer[1].listColor.map { it.color to it.path })

        // The second load reads the cache file, not the assets.
        val cache = File(activity.filesDir, "data_json.txt")
        assertTrue(cache.length() > 0)
        // Renaming the avatar inside the file shows whether the next load reads it.
        cache.writeText(cache.readText().replace("\"cat\"", "\"cached cat\""))
        val again = runBlocking { TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api) }
        assertEquals(listOf("cached cat", "dog"), again.map { it.dataName })

        // A cache that doesn't parse (a half-written file) is rebuilt from the assets.
        cache.writeText("[{\"dataName\": \"cat\",")
        val rebuilt = runBlocking { TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api) }
        // The rebuilt list carries the asset names again, not the cached rename.
        assertEquals(listOf("cat", "dog"), rebuilt.map { it.dataName })
    }

    private fun openCustomize(position: Int): CustomizeActivity {
        // INTENT_KEY carries the avatar's list position, the same value a tap on that row sends.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomizeActivity::class.java).putExtra("INTENT_KEY", position)
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java, intent).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Waits for the view model to report ready, then one more simulated second for posted
        // work.
        idleUntil { activity.getCustomizeViewModel().isReady.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun aTapOnAnAvatarOpensItsCustomizeScreen() {
        val activity = openChooser()
        val grid = activity.binding.recyclerView
        // The grid is laid out again at a fixed size so that a holder exists for row 1.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1500)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The start isn't immediate, so the test waits for it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomizeActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("INTENT_KEY", -1))
    }

    @Test
    fun theCustomizeScreenShowsTheAvatarsPartsItemsAndColours() {
        val activity = openCustomize(0)
        val views = activity.getCustomizeViewModel().imageViews
        // One image view per part; cat has two parts.
        assertEquals(2, views.size)
        assertEquals(2, activity.getPrimaryAdapter().itemCount)
        // The base part: "random" and its two items; its first item is on the canvas.
        assertEquals(3, activity.getSecondaryAdapter().itemCount)
        // Item images load asynchronously, so the drawable appears later.
        idleUntil { views[0].drawable != null }
        assertTrue(views[0].drawable != null)
    }

    /** Taps the row at position of a customize list. */
    private fun androidx.recyclerview.widget.RecyclerView.tap(position: Int) {
        // Measure and layout create holders only for the rows that fit in 600 px, so position must
        // be near the top.
        measure(0, 0)
        layout(0, 0, 1080, 600)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun choosingAPartAnItemAndAColourRedrawsThatLevel() {
        val activity = openCustomize(0)
        val viewModel = activity.getCustomizeViewModel()
        activity.binding.rvPrimary.tap(1)
        // The eyes list has four rows, the base part's three plus "none"; the wait covers both the
        // part change and the new list.
        idleUntil { viewModel.positionNavSelected == 1 && activity.getSecondaryAdapter().itemCount == 4 }
        // One row per colour folder.
        assertEquals(2, activity.colorAdapter().itemCount)
        // "none", "random", then the eyes.
        activity.binding.rvSecondary.tap(2)
        idleUntil { viewModel.layerPaths[1].isNotEmpty() }
        // A newly chosen item starts in the first colour folder.
        assertEquals("$asset/cat/2-2/1e88e5/1.png", viewModel.layerPaths[1])
        idleUntil { viewModel.imageViews[1].drawable != null }
        activity.binding.rvColor.tap(1)
        idleUntil { viewModel.layerPaths[1].contains("43a047") }
        // The colour changes the folder and keeps the file: 1.png moves from one colour folder to
        // the other.
        assertEquals("$asset/cat/2-2/43a047/1.png", viewModel.layerPaths[1])
        // Coming back to the screen (from the share sheet, say) keeps the choices.
        opened.last().pause().stop().restart().start().resume()
        idleUntil()
        assertEquals("$asset/cat/2-2/43a047/1.png", viewModel.layerPaths[1])
        // Delete takes the item off the chosen part.
        activity.binding.ivDelete.performClick()
        // Part 1 is still selected, so delete clears that level: both its stored path and its
        // drawn image.
        idleUntil { viewModel.navPaths[1].isEmpty() && viewModel.imageViews[1].drawable == null }
        assertEquals(listOf("", null), listOf(viewModel.navPaths[1], viewModel.imageViews[1].drawable))
        // A screen made again (turned, say) shows the avatar again.
        val turned = opened.last().recreate().get() as CustomizeActivity
        // recreate gives a new activity instance; the wait shows that the image views end up in
        // the new screen's container.
        idleUntil { turned.getCustomizeViewModel().imageViews.firstOrNull()?.parent == turned.binding.flImage }
        assertEquals(turned.binding.flImage, turned.getCustomizeViewModel().imageViews[0].parent)
    }

    @Test
    fun saveWritesTheAvatarAndItsRowThenOpensTheSuccessScreen() {
        val activity = openCustomize(1)
        // Queries run on a separate single thread, away from the test's main thread.
        val dao = DataLocalDatabase.getDatabase(activity).dao()
        val io = Executors.newSingleThreadExecutor()
        activity.binding.ivSave.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals("from_add_to_my_icon", success.getStringExtra("intent_key"))
        // single() also asserts that saving left exactly one image in Constant.emojis.
        val name = Constant.emojis.single().name
        val file = File(activity.cacheDir, "$name.png")
        assertTrue(file.length() > 0)
        // The row is stored under the file's content URI, so the test builds the same URI to look
        // it up.
        val url = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file).toString()
        // The row is written in the background, so the test waits until the count is 1.
        idleUntil { io.submit<Int> { dao.isEmojiExists(url, Constant.ICON_PACKAGE_NAME) }.get() == 1 }
        assertEquals(1, io.submit<Int> { dao.isEmojiExists(url, Constant.ICON_PACKAGE_NAME) }.get())
    }

    @Test
    fun addToPackageStoresTheAvatarInTheTickedPackage() {
        val dao = DataLocalDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).dao()
        val io = Executors.newSingleThreadExecutor()
        // The package must exist before the screen opens so that the dialog can list it.
        io.submit { dao.insert(DataLocalEntity(null, "", "", "Avatars")) }.get()
        val activity = openCustomize(0)
        activity.binding.ivAdd.performClick()
        // Reaches the data binding of the dialog's content view to tick a package.
        val packages = DataBindingUtil.getBinding<DialogAddToPackageBinding>(
            ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!
        packages.addTo("Avatars")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("from_add_to_package", shadowOf(activity).nextStartedActivity.getStringExtra("intent_key"))
        // The stored URL is a content URI, not a file path.
        assertTrue(io.submit<String?> { dao.getUrlByPackageName("Avatars") }.get()!!.startsWith("content://"))
    }

    @Test
    fun shareSendsTheAvatarAndBackAsksBeforeLeaving() {
        val activity = openCustomize(0)
        activity.binding.ivShare.performClick()
        // The chooser starts on the click itself, with no waiting.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        // The image travels as a stream URI inside the send intent.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java) != null)

        // Back shows a confirmation instead of finishing.
        activity.onBackPressed()
        val confirm = ShadowDialog.getLatestDialog() as app.dialog.ConfirmDialog
        assertFalse(activity.isFinishing)
        (confirm.binding as app.databinding.QuadTextBindingBase).btnYes.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun randomPicksItemsAndNextAndPreviousMoveThroughTheParts() {
        val activity = openCustomize(0)
        val viewModel = activity.getCustomizeViewModel()
        // Next moves the selection from part 0 to part 1 and loads its four-row list.
        activity.binding.ivNextButton.performClick()
        idleUntil { viewModel.positionNavSelected == 1 && activity.getSecondaryAdapter().itemCount == 4 }
        // The part's "random" item puts one of its items, in one of its colours, on its level.
        activity.binding.rvSecondary.tap(1)
        idleUntil { viewModel.layerPaths[1].isNotEmpty() }
        // Any of the two colour folders combined with either of the two items.
        assertTrue(viewModel.layerPaths[1].matches(Regex("$asset/cat/2-2/(1e88e5|43a047)/[12].png")))
        activity.binding.ivDelete.performClick()
        idleUntil { viewModel.layerPaths[1].isEmpty() }
        activity.binding.ivPrevButton.performClick()
        idleUntil { viewModel.positionNavSelected == 0 }
        // Random all fills every level again.
        activity.binding.ivBackButton.performClick()
        // Level 1 was emptied above, so seeing it filled again shows that random all has run.
        idleUntil { viewModel.layerPaths[1].isNotEmpty() }
        assertTrue(viewModel.layerPaths[0].matches(Regex("$asset/cat/1-1/[12].png")))
        assertTrue(viewModel.layerPaths[1].matches(Regex("$asset/cat/2-2/(1e88e5|43a047)/[12].png")))
    }

    @Test
    fun theApiAvatarsJoinTheListAreCachedAndNeedTheNetwork() {
        // A network with the internet capability lets the app's connectivity checks pass.
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // Serves the stub files from a local port; host is the prefix the API paths get.
        val server = avatarapi.AvatarApiServer(18767, File("stubs/avatarapi")).apply { start() }
        val host = "http://localhost:18767/packages/robot"
        try {
            val adapter = openChooser().binding.recyclerView.adapter as avatar.AvatarAdapter
            // The API avatar joins the two asset avatars.
            idleUntil { adapter.currentList.size == 3 }
            // Level 1 (the API's) sorts before the assets' 100.
            assertEquals(listOf("robot", "cat", "dog"), adapter.currentList.map { (it as CustomizeModel).dataName })
        } finally {
            // Stopped even if an assertion fails, so the port is freed for later tests.
            server.stop()
        }
        // The server is down by now, so finding robot here shows it came from the cache the first
        // load wrote.
        val robot = runBlocking {
            // Created, not fully set up, only to serve as the loader's context.
            val activity = Robolectric.buildActivity(ChooseAvatarActivity::class.java).create().also { opened.add(it) }.get()
            TaskCoroutine().loadAssetCustomizeList(activity, ApiServiceA.api)
        }.first { it.dataName == "robot" }
        // The parts' "a-b" levels, the items' files and the colour folders become the model's paths.
        assertEquals("$host/avatar.png", robot.avatar)
        assertEquals(listOf("$host/1-1/1.png", "$host/1-1/2.png"), robot.layerList[0].layer.map { it.image })
        // The part's preview is its folder's nav.png on the server too.
        assertEquals("$host/2-2/nav.png", robot.layerList[1].imageNavigation)
        assertEquals(listOf("#00acc1" to "$host/2-2/00acc1/1.png", "#fdd835" to "$host/2-2/fdd835/1.png"),
            robot.layerList[1].layer[0].listColor.map { it.color to it.path })

        // Offline, the API avatar asks for the network instead of opening.
        shadowOf(manager).setActiveNetworkInfo(null)
        val chooser = openChooser()
        // Row 0 is robot, which sorts first by level.
        chooser.binding.recyclerView.tap(0)
        assertTrue(ShadowDialog.getLatestDialog() is app.dialog.ConfirmDialog)
        assertEquals(null, shadowOf(chooser).nextStartedActivity)
    }
}
