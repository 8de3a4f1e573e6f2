/*
 * Exercises the stickers tab of the main screen and the category screen against a
 * StickerApiServer. The server serves stubs/stickerapi/images on the port taken from the
 * sticker.api system property. Each test starts a new server and clears FileProvider's cached
 * paths. Every activity a test builds is kept in opened, so the teardown can destroy it before the
 * server stops. stickersTab and category build their screens and poll the main looper until the
 * list or the cached stickers have arrived.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.os.Looper
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stickerapi.StickerApiServer
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.DialogAddToPackageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import java.util.concurrent.Executors
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stickerpack.StickerPackList
import suggest.ui.SuggestFragment

@RunWith(RobolectricTestRunner::class)
class StickersTest {
    private lateinit var server: StickerApiServer
    private val port = Regex(":(\\d+)/").find(System.getProperty("sticker.api")!!)!!.groupValues[1].toInt()
    /**
     * Controllers of every activity built during a test, read by stopServer.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun startServer() {
        server = StickerApiServer(port, File("stubs/stickerapi/images"))
        server.start()
        // FileProvider keeps each authority's paths in a static map; each test has its own cache dir.
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    @After
    fun stopServer() {
        // Each activity is paused, stopped and destroyed before the server stops.
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    /** The main screen, shown at its own size, on its stickers tab (the first tap), once its list has arrived (or the wait ran out). */
    private fun stickersTab(): SuggestFragment {
        val controller = Robolectric.buildActivity(FemMainActivity::class.java).setup().visible().also { opened.add(it) }
        // One simulated second lets the main screen's start-up posts run before the stickers
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.get().binding.includedLayout.btnEmoji.performClick()
        idle()
        // The cast throws if the tap left some other fragment in R.id.container.
        val tab = controller.get().supportFragmentManager.findFragmentById(R.id.container) as SuggestFragment
        // idleUntil returns without failing when its rounds run out, so a list that never arrives
        // comes back empty. The failure test relies on that.
        idle { tab.adapter.itemCount > 0 }
        return tab
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theTabListsTheServersCategoriesWithTheirPreviews() {
        val tab = stickersTab()
        // The server's categories appear in this order, so row 1 is love, which carries five
        // preview links.
        assertEquals(listOf("funny_face", "love"), tab.adapter.currentList.map { it.type })
        val row = tab.adapter.currentList[1]
        assertEquals(5, row.links.size)
        assertEquals(View.GONE, tab.binding.layoutShimmer.visibility)
        assertEquals(View.GONE, tab.binding.layoutEmpty.visibility)
        // Laid out by its own pass at a phone's size, the list shows both rows.
        val list = tab.binding.rcv
        idle { list.childCount == 2 }
        assertEquals(2, list.childCount)
        assertTrue(list.getChildAt(1).bottom <= list.height)
        // No emoji list has answered, so Constant.stateCallApi is false and previews come from the backup host.
        val shown = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemSuggestBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        // The expected URL joins the sticker.api value, then backup, then the row's first link,
        // with no separator added. Constant.hostBackup in theHostsFollowTheSetting shows the same
        // joining.
        assertEquals(System.getProperty("sticker.api") + "backup" + row.links[0], shown.link0)
    }

    @Test
    fun whenTheMainHostFailsTheBackupListIsShownAndWhenBothFailTheShimmerStays() {
        server.down("main")
        // With main down, both rows still arrive from the backup host.
        assertEquals(2, stickersTab().adapter.itemCount)
        server.down("backup")
        // The server keeps both hosts down for this second tab, so its wait runs out with no rows
        // and the shimmer still showing.
        val tab = stickersTab()
        assertEquals(0, tab.adapter.itemCount)
        assertEquals(View.VISIBLE, tab.binding.layoutShimmer.visibility)
    }

    @Test
    fun searchKeepsTheCategoriesWhoseTypeIsInTheQueryAndShowsTheEmptyStateWithoutOne() {
        val tab = stickersTab()
        // A new view's observer is handed the last list again (as after back navigation); the search pool keeps it once.
        tab.viewModel.suggestList.observe(tab.viewLifecycleOwner, app.callbacks.WrappedCallback(suggest.ui.SuggestObserver(tab, 0), 6))
        idle()
        // The query contains love but not funny_face, so only the love row stays: a category
        // matches when its type appears inside the query.
        tab.binding.searchInput.setText("love stickers")
        idle { tab.adapter.itemCount == 1 }
        assertEquals(listOf("love"), tab.adapter.currentList.map { it.type })
        tab.binding.searchInput.setText("cars")
        // Also waits for a non-zero height, because the empty state must actually be laid out, not
        // just set visible.
        idle { tab.adapter.itemCount == 0 && tab.binding.layoutEmpty.height > 0 }
        assertEquals(0, tab.adapter.itemCount)
        assertEquals(View.VISIBLE, tab.binding.layoutEmpty.visibility)
        assertTrue(tab.binding.layoutEmpty.height > 0)
    }

    @Test
    fun theHostsFollowTheSetting() {
        val server = System.getProperty("sticker.api")
        assertEquals(server + "main/api/emoji2/", Constant.host("http://api.example/api/emoji2/"))
        assertEquals(server + "backup", Constant.hostBackup("https://api-backup.example"))
    }

    /**
     * Opens a category screen with the same extras the stickers tab sends (type and display name).
     * It waits until cached stickers (five by default) are in _uriList, then runs three more
     * simulated seconds for the screen's later posts.
     */
    private fun category(type: String, name: String, cached: Int = 5): FemSuggestActivity {
        val intent = Intent().putExtra("intent_key", type).putExtra("intent_key_detail", name)
        val activity = Robolectric.buildActivity(FemSuggestActivity::class.java, intent).setup().also { opened.add(it) }.get()
        idle { activity._uriList.size == cached }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    @Test
    fun aCategoryOpensWithItsStickersAndSharesThemOrSendsThemToWhatsapp() {
        val tab = stickersTab()
        val list = tab.binding.rcv
        // Measured and laid out by hand at 1080x4000, so row 1 has a view holder to click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // This local opened hides the field of the same name: it is the intent the row click
        // started.
        val opened = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(FemSuggestActivity::class.java.name, opened.component!!.className)
        assertEquals("love", opened.getStringExtra("intent_key"))
        assertEquals("Love", opened.getStringExtra("intent_key_detail"))

        val activity = category("love", "Love")
        assertEquals("Love", activity.binding.toolbar.title.text.toString())
        assertEquals(5, activity.stickerAdapter.itemCount)
        // The share button is the toolbar's languageFlag view. It starts a chooser wrapping one
        // SEND_MULTIPLE with all five sticker URIs.
        activity.binding.toolbar.languageFlag.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(5, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)

        // Drains starts-for-result already queued, so the next one read is the WhatsApp request.
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
        activity.binding.btnWhatsapp.performClick()
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        assertEquals("Love", enable.getStringExtra("sticker_pack_name"))
        // The pack id carried by the intent is the key into StickerPackList.packs, and that pack
        // holds all five love stickers.
        assertEquals(5, StickerPackList.packs.getValue(enable.getStringExtra("sticker_pack_id")!!).stickers.size)

        // A sticker that can't be loaded is passed over: once every one is tried, WhatsApp takes the rest.
        server.stop()
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "partial/love").apply { mkdirs() }
        File("stubs/stickerapi/images/love").listFiles()!!.sorted().take(3).forEach { it.copyTo(File(folder, it.name)) }
        File(folder, "zz.png").mkdirs() // listed as a sticker, but the server has no such image (404)
        server = StickerApiServer(port, folder.parentFile!!)
        server.start()
        // Opens with three cached stickers. preloadedCount reaches 4 once zz.png has been tried
        // too, and the pack sent afterwards holds only the three that loaded.
        val partial = category("love", "Love", 3)
        idle { partial.preloadedCount == 4 }
        partial.binding.btnWhatsapp.performClick()
        idle { shadowOf(partial).peekNextStartedActivityForResult() != null }
        val pack = shadowOf(partial).nextStartedActivityForResult!!.intent.getStringExtra("sticker_pack_id")!!
        assertEquals(3, StickerPackList.packs.getValue(pack).stickers.size)
    }

    @Test
    fun aStickerAddedToAPackageIsStoredWithItsRemoteUrl() {
        val app = RuntimeEnvironment.getApplication()
        val dao = DataLocalDatabase.getDatabase(app).dao()
        val io = Executors.newSingleThreadExecutor()
        // The package named Hearts is inserted on the executor, and get() waits for it, so the row
        // exists before the dialog lists it.
        io.submit { dao.insert(DataLocalEntity(null, "", "", "Hearts")) }.get()
        val activity = category("love", "Love")
        val grid = activity.binding.rvSticker
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        // Tapping the first sticker opens a sheet. Its ll_create item opens a second sheet, whose
        // content view carries the DialogAddToPackageBinding.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.ll_create)!!.performClick()
        val packages = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val root = packages.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as android.view.ViewGroup
        val dialog = DataBindingUtil.findBinding<DialogAddToPackageBinding>(root.getChildAt(0))!!
        dialog.addTo("Hearts")
        // The sticker at position 0 is expected to be love/heart1.png, stored under its
        // backup-host URL.
        val url = System.getProperty("sticker.api") + "backup/images/love/heart1.png"
        // The DAO is polled on the same executor, since the add completes in the background; a
        // result of 1 means one matching row.
        idle { io.submit<Int> { dao.isEmojiExists(url, "Hearts") }.get() == 1 }
        assertEquals(1, io.submit<Int> { dao.isEmojiExists(url, "Hearts") }.get())
    }
}
