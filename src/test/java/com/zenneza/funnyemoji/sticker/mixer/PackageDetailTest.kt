package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.dialog.FemBottomSheetDialog
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PackageDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = DataLocalDatabase.getDatabase(app).dao()
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun forgetFileProviderPaths() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** A package as the add-to-package dialog leaves it: the naming row, then one row per image file. */
    private fun storePackage(name: String, images: Int): List<String> {
        val urls = (1..images).map { i ->
            val file = File(app.cacheDir, "$name$i.png")
            file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00AA00.toInt() + i) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file).toString()
        }
        io.submit {
            dao.insert(DataLocalEntity(null, "", "", name))
            urls.forEachIndexed { i, url -> dao.insert(DataLocalEntity(null, "$name$i", url, name)) }
        }.get()
        return urls
    }

    private fun open(name: String): FemMyPackageDetailActivity {
        val activity = Robolectric.buildActivity(FemMyPackageDetailActivity::class.java, Intent().putExtra("intent_key", name)).setup().get()
        idle { activity.binding.recyclerList.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun theGridShowsThePackageAndAnImagesSheetDeletesIt() {
        val urls = storePackage("Trip", 2)
        val activity = open("Trip")
        val grid = activity.binding.recyclerList
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("Trip", activity.binding.includedLayout.title.text.toString())
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as FemBottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<android.view.View>(R.id.btn_package)!!.performClick()
        idle { io.submit<Int> { dao.isEmojiExists(urls[0], "Trip") }.get() == 0 }
        assertEquals(0, io.submit<Int> { dao.isEmojiExists(urls[0], "Trip") }.get())
        assertEquals(1, io.submit<Int> { dao.isEmojiExists(urls[1], "Trip") }.get())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun telegramSendsTheAppLinkToTelegram() {
        storePackage("Chat", 1)
        val activity = open("Chat")
        activity.binding.btnTelegram.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("org.telegram.messenger", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.zenneza.funnyemoji.sticker.mixer"))
    }

    @Test
    fun whatsappTakesThePackAndTheProviderServesIt() {
        storePackage("Zoo", 3)
        val activity = open("Zoo")
        activity.binding.btnWhatsapp.performClick()
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        assertEquals("Zoo", enable.getStringExtra("sticker_pack_id"))
        assertEquals("Zoo", enable.getStringExtra("sticker_pack_name"))
        val authority = enable.getStringExtra("sticker_pack_authority")!!
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.WhatsAppCode.StickerContentProvider", authority)

        val resolver = app.contentResolver
        resolver.query(Uri.parse("content://$authority/metadata/Zoo"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Zoo", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val files = resolver.query(Uri.parse("content://$authority/stickers/Zoo"), null, null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        assertEquals(listOf("0.webp", "1.webp", "2.webp"), files)
        val sticker = resolver.openInputStream(Uri.parse("content://$authority/stickers_asset/Zoo/0.webp"))!!.use {
            android.graphics.BitmapFactory.decodeStream(it)
        }
        assertEquals(512, sticker.width)
    }

    @Test
    fun whatsappWithFewerThanThreeStickersShowsTheDialog() {
        storePackage("Few", 2)
        val activity = open("Few")
        activity.binding.btnWhatsapp.performClick()
        idle { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.not_enough_stickers), shadowOf(dialog).title)
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
    }
}
