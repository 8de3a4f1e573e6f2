/*
 * Robolectric tests of the My Icons tab. Each test stores one PNG icon row in the local database
 * under the icons package name, then opens the main activity directly on that tab. It taps the
 * icon to open its bottom sheet and drives one button on that sheet. Every DAO call runs on one
 * background executor. Every wait polls a condition through idle, so background work and
 * main-looper posts can finish. Controllers that a test builds are kept in opened and torn down
 * after the test, and forgetFileProviderPaths runs before each test.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DialogAddToPackageBinding
import app.dialog.FemBottomSheetDialog
import app.dialog2.LoadingDialog
import app.home.HomeFragment
import app.share.DismissDialogCoroutine
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyIconsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The DAO comes from the application's shared database, so a row stored here is visible to the
     * activities the test launches.
     */
    private val dao = DataLocalDatabase.getDatabase(app).dao()
    /**
     * Every DAO call runs on this one thread, and submit(...).get() blocks the test until the call
     * has finished, which keeps database work off the main looper.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Each controller a test builds is kept here so closeScreens can pause, stop and destroy it,
     * in that order, after the test.
     */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * Package name under which iconSheet stores every icon row; the delete test queries the same
     * name.
     */
    private val icons = "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"

    @Before
    fun forgetFileProviderPaths() {
        // The full package path calls the top-level function of the same name; an unqualified call
        // would resolve to this member and call itself.
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * With no argument the condition is already true, and it is passed to idleUntil either way.
     */
    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    /** Stores one icon as the mixer does and opens its sheet on the My Icons tab. */
    private fun iconSheet(name: String): Pair<HomeFragment, View> {
        // The icon is written as a real 30 by 30 opaque PNG in the cache directory, so the URL
        // stored in the row points at a decodable file.
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2196F3.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = Uri.fromFile(file).toString()
        // get() waits for the insert before the activity is built, so the tab's first load can
        // already include the row.
        io.submit { dao.insert(DataLocalEntity(null, name, url, icons)) }.get()
        // The "from_add_to_my_icon" extra makes FemMainActivity show the My Icons tab, which the
        // cast of the container fragment to HomeFragment relies on.
        val intent = Intent().putExtra("intent_key", "from_add_to_my_icon")
        val activity = Robolectric.buildActivity(FemMainActivity::class.java, intent).setup().also { opened.add(it) }.get()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // Waits until the adapter's list holds the new URL, then runs one more second of
        // main-looper time for delayed posts.
        idle { tab.iconAdapter.currentList.any { it.url == url } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val grid = tab.binding.recyclerList
        // The grid is measured and laid out by hand at 1080 by 4000 pixels so view holders exist;
        // otherwise findViewHolderForAdapterPosition returns null and the !! throws.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(tab.iconAdapter.currentList.indexOfFirst { it.url == url })!!.itemView.performClick()
        // Clicking the cell shows a FemBottomSheetDialog, and ShadowDialog hands back the most
        // recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog() as FemBottomSheetDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tests receive the sheet's decor view so they can find its buttons by id.
        return tab to sheet.window!!.decorView
    }

    @Test
    fun deleteAfterTheConfirmationRemovesTheIcon() {
        val (tab, sheet) = iconSheet("gone")
        // btn_package opens a second sheet that asks for confirmation; btn_action on that sheet
        // confirms the delete.
        sheet.findViewById<View>(R.id.btn_package)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as FemBottomSheetDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.findViewById<View>(R.id.btn_action)!!.performClick()
        val url = tab.selectedEntity!!.url
        // Deletion runs off the main thread, so the row count is polled on the io thread until it
        // reaches zero before it is asserted.
        idle { io.submit<Int> { dao.isEmojiExists(url, icons) }.get() == 0 }
        assertEquals(0, io.submit<Int> { dao.isEmojiExists(url, icons) }.get())
    }

    @Test
    fun saveWritesThePngToTheGalleryAndOpensTheSuccessScreen() {
        val (_, sheet) = iconSheet("kept")
        sheet.findViewById<View>(R.id.btn_save)!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still take
        // it on the following line.
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val success = shadowOf(app).nextStartedActivity
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity", success.component!!.className)
        assertEquals("from_download", success.getStringExtra("intent_key"))
        // single() requires exactly one insert into the content resolver, and its display name is
        // the icon name "kept" plus ".png".
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("kept.png", saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME))
        // A save that fails closes the loading dialog and goes no further.
        val loading = LoadingDialog(sheet.context).apply { show() }
        // The deferred is already completed with false and the delay is 0, so invoking the
        // coroutine inside runBlocking finishes without waiting.
        runBlocking { DismissDialogCoroutine(CompletableDeferred(false), 0L, loading, sheet.context)(this) }
        assertFalse(loading.isShowing)
    }

    @Test
    fun shareSendsTheIconsUri() {
        val (_, sheet) = iconSheet("sent")
        // In this sheet btn_copy starts the share chooser, whose wrapped send intent carries the
        // one icon URI in EXTRA_STREAM.
        sheet.findViewById<View>(R.id.btn_copy)!!.performClick()
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }

    @Test
    fun addToPackageStoresTheIconInTheTickedPackage() {
        // A row with an empty name and URL is stored under "Blue" first, in the same form
        // PackagesTest uses for a package's naming row, so "Blue" exists before the sheet opens.
        io.submit { dao.insert(DataLocalEntity(null, "", "", "Blue")) }.get()
        val (tab, sheet) = iconSheet("blue")
        // btn_share opens the add-to-package sheet.
        sheet.findViewById<View>(R.id.btn_share)!!.performClick()
        val packages = ShadowDialog.getLatestDialog() as FemBottomSheetDialog
        // The package dialog's layout is the first child of the Material bottom sheet container,
        // and its data binding is what addTo is called on.
        val root = packages.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as android.view.ViewGroup
        val dialog = DataBindingUtil.findBinding<DialogAddToPackageBinding>(root.getChildAt(0))!!
        dialog.addTo("Blue")
        val url = tab.selectedEntity!!.url
        idle { io.submit<Int> { dao.isEmojiExists(url, "Blue") }.get() == 1 }
        assertEquals(1, io.submit<Int> { dao.isEmojiExists(url, "Blue") }.get())
    }
}
