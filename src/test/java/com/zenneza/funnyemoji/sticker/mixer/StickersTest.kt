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
import stickerapi.StickerApiServer
import suggest.ui.SuggestFragment

@RunWith(RobolectricTestRunner::class)
class StickersTest {
    private lateinit var server: StickerApiServer
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun startServer() {
        val port = Regex(":(\\d+)/").find(System.getProperty("sticker.api")!!)!!.groupValues[1].toInt()
        server = StickerApiServer(port, File("stubs/stickerapi/images"))
        server.start()
    }

    @After
    fun stopServer() {
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** The main screen on its stickers tab, once its list has arrived (or the wait ran out). */
    private fun stickersTab(): SuggestFragment {
        val controller = Robolectric.buildActivity(FemMainActivity::class.java).setup().also { opened.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen counts the stickers tab as current until another one is chosen.
        controller.get().binding.includedLayout.btnLanguage.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.get().binding.includedLayout.btnEmoji.performClick()
        idle()
        val tab = controller.get().supportFragmentManager.findFragmentById(R.id.container) as SuggestFragment
        idle { tab.adapter.itemCount > 0 }
        return tab
    }

    @Test
    fun theTabListsTheServersCategoriesWithTheirPreviews() {
        val tab = stickersTab()
        assertEquals(listOf("funny_face", "love"), tab.adapter.currentList.map { it.type })
        val row = tab.adapter.currentList[1]
        assertEquals(5, row.links.size)
        assertEquals(View.GONE, tab.binding.layoutShimmer.visibility)
        // No emoji list has answered, so Constant.stateCallApi is false and previews come from the backup host.
        val list = tab.binding.rcv
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val shown = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemSuggestBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals(System.getProperty("sticker.api") + "backup" + row.links[0], shown.link0)
    }

    @Test
    fun whenTheMainHostFailsTheBackupListIsShownAndWhenBothFailTheShimmerStays() {
        server.down("main")
        assertEquals(2, stickersTab().adapter.itemCount)
        server.down("backup")
        val tab = stickersTab()
        assertEquals(0, tab.adapter.itemCount)
        assertEquals(View.VISIBLE, tab.binding.layoutShimmer.visibility)
    }

    @Test
    fun searchKeepsTheCategoriesWhoseTypeIsInTheQueryAndShowsTheEmptyStateWithoutOne() {
        val tab = stickersTab()
        tab.binding.searchInput.setText("love stickers")
        idle()
        assertEquals(listOf("love"), tab.adapter.currentList.map { it.type })
        tab.binding.searchInput.setText("cars")
        idle()
        assertEquals(0, tab.adapter.itemCount)
        assertEquals(View.VISIBLE, tab.binding.layoutEmpty.visibility)
    }

    @Test
    fun theHostsFollowTheSetting() {
        val server = System.getProperty("sticker.api")
        assertEquals(server + "main/api/emoji2/", Constant.host("http://api.example/api/emoji2/"))
        assertEquals(server + "backup", Constant.hostBackup("https://api-backup.example"))
    }
}
