/*
 * Robolectric tests of user sticker packages. They cover the package detail screen, the package
 * menu on the main screen's packages tab, sending a pack to WhatsApp or Telegram, and a view model
 * that adds one image to several packages. storePackage seeds packages directly through the DAO on
 * one background thread, and then screens are built, laid out by hand and clicked. Results are
 * checked in the database, started intents, toasts, dialogs and the sticker content provider.
 * Waits poll a condition through idle, and opened controllers are destroyed after every test.
 */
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
import org.robolectric.shadows.ShadowToast
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemPackageBinding
import app.databinding.ThreeLayoutBinding
import app.databinding.TwoTextBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import sticker.ui.PackageListFragment
import stickerpack.StickerPackList
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.downloadUrlImages
import sticker.ui.PackageStateHandler

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = DataLocalDatabase.getDatabase(app).dao()
    /**
     * Every DAO call runs on this one thread, and submit(...).get() blocks the test until the call
     * has finished.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun forgetFileProviderPaths() {
        // The full package path reaches the top-level function; an unqualified call would resolve
        // to this member and call itself.
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    /** The screens opened by a test are closed after it, so their observers of the shared database stop. */
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @org.junit.After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * With no argument the condition is already true, and it is passed to idleUntil either way.
     */
    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    /** A package as the add-to-package dialog leaves it: the naming row, then one row per image file. */
    private fun storePackage(name: String, images: Int): List<String> {
        // The files are numbered from 1, for example "Trip1.png" and "Trip2.png", and each 40 by
        // 40 PNG's fill colour differs by i, so no two images are identical.
        val urls = (1..images).map { i ->
            val file = File(app.cacheDir, "$name$i.png")
            file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00AA00.toInt() + i) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file).toString()
        }
        // The naming row and the image rows go in as one executor task, so the whole package is
        // stored before get() returns. The image rows are named from index 0, for example "Trip0"
        // and "Trip1".
        io.submit {
            dao.insert(DataLocalEntity(null, "", "", name))
            urls.forEachIndexed { i, url -> dao.insert(DataLocalEntity(null, "$name$i", url, name)) }
        }.get()
        // The URLs come back in insert order, so urls[0] is the package's first image.
        return urls
    }

    private fun open(name: String): FemMyPackageDetailActivity {
        // intent_key carries the name of the package the detail screen shows.
        val activity = Robolectric.buildActivity(FemMyPackageDetailActivity::class.java, Intent().putExtra("intent_key", name)).setup().also { opened.add(it) }.get()
        // Waits until the grid has items, then runs one more second of main-looper time for
        // delayed posts.
        idle { activity.binding.recyclerList.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun theGridShowsThePackageAndAnImagesSheetDeletesIt() {
        val urls = storePackage("Trip", 2)
        val activity = open("Trip")
        val grid = activity.binding.recyclerList
        // Two stored images give an item count of 3, one more than the number of images.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("Trip", activity.binding.includedLayout.title.text.toString())
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        // Position 1 is the first image's cell, as the assertions show: deleting from it removes
        // urls[0] and keeps urls[1].
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as FemBottomSheetDialog
        assertTrue(sheet.isShowing)
        // On this sheet btn_package deletes at once with no confirming sheet, and the sheet is
        // closed afterwards.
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
        // The send targets the Telegram package directly, and its text ends with "details?id="
        // followed by the app's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.zenneza.funnyemoji.sticker.mixer"))
    }

    @Test
    fun whatsappTakesThePackAndTheProviderServesIt() {
        storePackage("Zoo", 3)
        val activity = open("Zoo")
        activity.binding.btnWhatsapp.performClick()
        // The pack is prepared off the main thread, so the test polls until a start-for-result has
        // been recorded.
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        assertEquals("Zoo", enable.getStringExtra("sticker_pack_id"))
        assertEquals("Zoo", enable.getStringExtra("sticker_pack_name"))
        // The authority names the app's sticker content provider, which the test then queries
        // through the app's own ContentResolver.
        val authority = enable.getStringExtra("sticker_pack_authority")!!
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.WhatsAppCode.StickerContentProvider", authority)

        val resolver = app.contentResolver
        // metadata/<pack id> returns a row carrying the pack name and the tray icon file name
        // "tray.png".
        resolver.query(Uri.parse("content://$authority/metadata/Zoo"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Zoo", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        // stickers/<pack id> lists file names from column 0 until moveToNext fails; three images
        // are named by position, "0.webp" to "2.webp".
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
        // With only two images, the button leads to an AlertDialog titled not_enough_stickers, and
        // no start-for-result is recorded.
        idle { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.not_enough_stickers), shadowOf(dialog).title)
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
    }

    /** Opens the packages tab and the named package's "more" menu; returns the menu's binding. */
    private fun openMenu(name: String): Pair<FemMainActivity, ThreeLayoutBinding> {
        // "from_add_to_package" makes the main screen show the packages tab, which the cast to
        // PackageListFragment relies on.
        val activity = Robolectric.buildActivity(FemMainActivity::class.java, Intent().putExtra("intent_key", "from_add_to_package")).setup().also { opened.add(it) }.get()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.container) as PackageListFragment
        idle { tab.adapter.currentList.any { it.name == name } }
        val list = tab.binding.rcv
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = tab.adapter.currentList.indexOfFirst { it.name == name }
        // The dimming overlay shows only while the menu is open.
        assertEquals(View.GONE, activity.binding.actionButton.visibility)
        // btnMore comes from the row's ItemPackageBinding; the click shows the menu as a
        // PopupWindow, whose content view carries a ThreeLayoutBinding.
        DataBindingUtil.getBinding<ItemPackageBinding>(list.findViewHolderForAdapterPosition(row)!!.itemView)!!.btnMore.performClick()
        assertEquals(View.VISIBLE, activity.binding.actionButton.visibility)
        val popup = shadowOf(app).latestPopupWindow
        return activity to DataBindingUtil.getBinding<ThreeLayoutBinding>(popup.contentView)!!
    }

    @Test
    fun thePackageMenuSharesThePackageImages() {
        storePackage("Cats", 2)
        val (activity, menu) = openMenu("Cats")
        // In this menu centerLayout shares, rightLayout sends to WhatsApp, and leftLayout deletes
        // after a confirmation.
        menu.centerLayout.performClick()
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Both images of "Cats" travel in one send intent's EXTRA_STREAM list.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
        // With no image to fetch, the loading dialog closes at once.
        downloadUrlImages(activity, arrayListOf())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun thePackageMenuSendsThePackToWhatsapp() {
        storePackage("Dogs", 3)
        val (activity, menu) = openMenu("Dogs")
        menu.rightLayout.performClick()
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        // The built pack is kept in StickerPackList.packs under the id the intent carries, and it
        // holds all three images as stickers.
        val pack = StickerPackList.packs.getValue(enable.getStringExtra("sticker_pack_id")!!)
        assertEquals(3, pack.stickers.size)
    }

    @Test
    fun thePackageMenuDeletesThePackageAfterTheConfirmation() {
        storePackage("Owls", 1)
        val (_, menu) = openMenu("Owls")
        menu.leftLayout.performClick()
        val confirm = ShadowDialog.getLatestDialog() as dialogs.ConfirmDialog
        // On the ConfirmDialog, secondText confirms. The package is then removed off the main
        // thread, so the count is polled before the success toast is checked.
        confirm.binding<TwoTextBaseBinding>().secondText.performClick()
        idle { io.submit<Int> { dao.isExists("Owls") }.get() == 0 }
        assertEquals(0, io.submit<Int> { dao.isExists("Owls") }.get())
        assertEquals(app.getString(R.string.delete_package_success), ShadowToast.getTextOfLatestToast())
    }

    private fun <T> androidx.lifecycle.LiveData<T>.await(done: (T) -> Boolean): T {
        // The observer stores each emitted value. done is never called while nothing has arrived,
        // because last?.let yields null and null == true is false.
        var last: T? = null
        observeForever { last = it }
        idle { last?.let(done) == true }
        return last!!
    }

    @Test
    fun anImageAlreadyInAPackageIsReportedAndNotAddedAgainAndTheListIsNewestFirst() {
        val model = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel(app)
        val first = arrayListOf(PackageModel("Alpha", null), PackageModel("Beta", null))
        // Adding "x" to Alpha and Beta succeeds with SuccessState(true). Adding it again to Alpha
        // and Gamma yields ErrorState("[Alpha]"), naming the package that already holds it, and
        // Gamma gets no row either.
        assertEquals(SuccessState(true), model.insert("x", "content://x", first).await { it !is LoadingState })
        val again = arrayListOf(PackageModel("Alpha", null), PackageModel("Gamma", null))
        assertEquals(ErrorState("[Alpha]"), model.insert("x", "content://x", again).await { it !is LoadingState })
        assertEquals(0, io.submit<Int> { dao.isEmojiExists("content://x", "Gamma") }.get())

        @Suppress("UNCHECKED_CAST")
        val listed = (model.packageName.await { it is SuccessState } as SuccessState).items as List<PackageModel>
        val names = listed.map { it.name }
        // Beta was inserted after Alpha yet comes first, each name appears once, and a package's
        // url is the image URL stored in it.
        assertTrue(names.indexOf("Beta") < names.indexOf("Alpha"))
        assertEquals(names.distinct(), names)
        assertEquals("content://x", listed.first { it.name == "Beta" }.url)
    }

    @Test
    fun aPackageEventReloadsThePackagesTab() {
        val activity = Robolectric.buildActivity(FemMainActivity::class.java, Intent().putExtra("intent_key", "from_add_to_package")).setup().also { opened.add(it) }.get()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.container) as PackageListFragment
        // Waits for the first load to end, either with rows or with the empty view shown.
        idle { tab.adapter.itemCount > 0 || tab.binding.layoutEmpty.visibility == View.VISIBLE }
        storePackage("Late", 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A row stored after the load does not appear on its own, even after a second of looper
        // time; the posted PackageEvent is what reloads the tab.
        assertFalse(tab.adapter.currentList.any { it.name == "Late" })
        // The event's package has an empty name and url, and the reload still happens.
        org.greenrobot.eventbus.EventBus.getDefault().post(event.PackageEvent(PackageModel("", "")))
        idle { tab.adapter.currentList.any { it.name == "Late" } }
        assertTrue(tab.adapter.currentList.any { it.name == "Late" })
        // A load that fails closes the loading dialog its start opened.
        val handler = PackageStateHandler(tab, 0)
        // LoadingState is handled first, so the ErrorState that follows has an open loading dialog
        // to close.
        handler(LoadingState)
        handler(ErrorState("offline"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
