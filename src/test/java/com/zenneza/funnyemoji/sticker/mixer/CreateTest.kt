/*
 * Drives FemCreateActivity under Robolectric and checks what reaches binding.ev, the undo
 * snapshots, the started intents and the stored database rows. open builds the screen, lays its
 * window out at 1080 by 1920 so the RecyclerViews create view holders, and runs the main looper.
 * Every controller is kept in opened and torn down after the test. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each step must open its dialog before the next lookup. Dao
 * calls run on single-thread executors off the main thread, and FileProvider paths are forgotten
 * before each test.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CreateTest {
    /**
     * Holds the controllers built in this test so closeScreens can pause, stop and destroy each
     * one. JUnit makes a new instance per test, so the list starts empty every time.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @org.junit.Before
    fun forgetFileProviderPaths() {
        // Qualified so it calls the top-level function of the same name; an unqualified call would
        // resolve to this member and recurse forever.
        com.zenneza.funnyemoji.sticker.mixer.forgetFileProviderPaths()
    }

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Waits through idleUntil; the default condition is already true, so a bare idle() asks for no
     * extra state.
     */
    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    private fun open(): FemCreateActivity {
        // setup() takes the activity through create, start, postCreate, resume and visible, and
        // the controller goes into opened here so closeScreens tears it down.
        val activity = Robolectric.buildActivity(FemCreateActivity::class.java, Intent()).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        // An exact 1080 by 1920 measure and layout gives the RecyclerViews a size; without it they
        // create no view holders, and findViewHolderForAdapterPosition in pickPart returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idle()
        // Moves the main looper clock one second so work posted with a delay during start-up runs
        // before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** Taps the part at position in the parts grid and waits for it on the canvas. */
    private fun FemCreateActivity.pickPart(position: Int) {
        // Counting before the tap makes the wait need a new sticker, not one already there: with
        // one part on ev, the wait ends once stickerCount reaches two.
        val before = binding.ev.stickerCount
        // The !! fails the test if the grid has not laid out a holder at that position.
        binding.rcvTypeDetail.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle { binding.ev.stickerCount > before }
    }

    @Test
    fun thePartTypesListTheirAssetPartsAndATapPutsThePartOnTheCanvas() {
        val activity = open()
        // 14 part types are listed, and the type shown first offers 3 parts; position 1 below is
        // the second of them.
        assertEquals(14, activity.binding.rcvType.adapter!!.itemCount)
        assertEquals(3, activity.binding.rcvTypeDetail.adapter!!.itemCount)
        activity.pickPart(1)
        assertEquals(1, activity.binding.ev.stickerCount)
        assertTrue(activity.binding.btnUndo.isEnabled)
        activity.binding.btnPaint.performClick()
        // nextStartedActivity removes the recorded intent, so it can be read only once here.
        assertEquals(com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun FemCreateActivity.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        binding.ev.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun dragMovesTheSelectedPartUnlessItIsLockedAndUndoStepsBack() {
        val activity = open()
        activity.pickPart(0)
        val ev = activity.binding.ev
        val part = ev.emojis[0]
        // Read before the drag so the expected left can be worked out: a part whose left is 200
        // should end at 300.
        val start = part.bounds()
        // The press lands on the part's centre so the touch selects this part and not empty space.
        activity.touch(MotionEvent.ACTION_DOWN, start.centerX(), start.centerY())
        activity.touch(MotionEvent.ACTION_MOVE, start.centerX() + 100, start.centerY() + 50)
        activity.touch(MotionEvent.ACTION_UP, start.centerX() + 100, start.centerY() + 50)
        // The 0.5 px tolerance absorbs float rounding in the moved bounds.
        assertEquals(start.left + 100, ev.emojis[0].bounds().left, 0.5f)

        // Lock applies to the currently selected part, the one just dragged.
        activity.binding.btnLock.performClick()
        assertTrue(ev.currentEmoji!!.isLocked)
        // Bounds are read again after the lock because the first drag already moved the part.
        val locked = ev.emojis[0].bounds()
        activity.touch(MotionEvent.ACTION_DOWN, locked.centerX(), locked.centerY())
        activity.touch(MotionEvent.ACTION_MOVE, locked.centerX() + 80, locked.centerY())
        activity.touch(MotionEvent.ACTION_UP, locked.centerX() + 80, locked.centerY())
        // An 80 px drag on a locked part leaves its left unchanged.
        assertEquals(locked.left, ev.emojis[0].bounds().left, 0.5f)

        activity.binding.btnFlipHorizontal.performClick()
        // After the add, drag, lock and flip, three snapshots are expected, and undo then pops one
        // per tap.
        assertEquals(3, ev.snapshots.size)
        // One second of main-looper time passes before each undo tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.btnUndo.performClick()
        assertEquals(2, ev.snapshots.size)
        // After the first undo, the part still sits at its dragged left, start.left plus 100, so
        // the drag itself was not undone.
        assertEquals(start.left + 100, ev.emojis[0].bounds().left, 0.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.btnUndo.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.btnUndo.performClick()
        // Two more taps leave no sticker, and undo is disabled once there is nothing left to take
        // back.
        assertEquals(0, ev.stickerCount)
        assertTrue(!activity.binding.btnUndo.isEnabled)
    }

    @Test
    fun textFromTheTextDialogGoesOnTheCanvas() {
        val activity = open()
        activity.binding.btnText.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<android.widget.EditText>(R.id.edt_text)!!
        // The padding spaces test trimming, because the stored text must be exactly Hello.
        edit.setText("  Hello ")
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        dialog.findViewById<View>(R.id.btn_text_done)!!.performClick()
        // single() fails unless exactly one emoji exists, and the cast fails unless it is a
        // TextEmoji.
        val text = activity.binding.ev.emojis.single() as stickers.TextEmoji
        assertEquals("Hello", text.text)
        // In the layers sheet, the text's row shows the text; bound again for a part, it shows none.
        activity.pickPart(0)
        activity.binding.btnLayer.performClick()
        val rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_bottom_sheet)!!
        // The sheet's list fills after it opens, so the test waits for both layers before laying
        // it out.
        idle { rows.adapter!!.itemCount == 2 }
        // measure(0, 0) passes unspecified specs; the layout then gives the rows 1080 by 1000 so
        // their holders are created.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        val layers = rows.adapter as com.zenneza.funnyemoji.sticker.mixer.adapter.FemLayerAdapter
        // The order of layers in the sheet is not assumed, so the text's row is found by type
        // among positions 0 and 1.
        val textRow = (0..1).first { layers.currentList[it] is stickers.TextEmoji }
        val holder = rows.findViewHolderForAdapterPosition(textRow) as com.zenneza.funnyemoji.sticker.mixer.adapter.FemLayerAdapter.LayerVH
        val subtitle = holder.itemView.findViewById<android.widget.TextView>(R.id.subtitle)!!
        assertEquals("Hello", subtitle.text.toString())
        // With two rows, 1 - textRow is the other position: text at 0 rebinds the holder to row 1.
        layers.onBindViewHolder(holder, 1 - textRow)
        assertEquals("", subtitle.text.toString())
    }

    @Test
    fun doneSavesTheEmojiToMyIconsAndCloses() {
        val activity = open()
        activity.pickPart(2)
        // Tapping the header's languageFlag opens an EmojiPreviewDialog.
        activity.binding.llHeader.languageFlag.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.EmojiPreviewDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding<app.databinding.ComplexBaseBinding>().btnAddIcon.performClick()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dao = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase.getDatabase(app).dao()
        // Dao calls are submitted to this single-thread executor and joined with get(), keeping
        // them off the main thread.
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        // single() requires Constant.emojis to hold exactly one entry, and its name without .png
        // must appear in the stored url.
        val name = com.zenneza.funnyemoji.sticker.mixer.utils.Constant.emojis.single().name
        val icons = "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK"
        // The saved row and the screen closing are awaited in one condition, since either may land
        // first.
        idle { io.submit<String?> { dao.getUrlByPackageName(icons) }.get()?.contains(name.removeSuffix(".png")) == true && activity.isFinishing }
        assertTrue(io.submit<String?> { dao.getUrlByPackageName(icons) }.get()!!.startsWith("content://"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLayersSheetListsTheLayersAndASwipeLeftDeletesOne() {
        val activity = open()
        activity.pickPart(0)
        activity.pickPart(1)
        activity.binding.btnLayer.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val rows = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_bottom_sheet)!!
        idle { rows.adapter!!.itemCount == 2 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so the first
        // decoration is the helper.
        val touch = rows.getItemDecorationAt(0) as androidx.recyclerview.widget.ItemTouchHelper
        // The callback is private, so reflection reads mCallback. Calling onSwiped on it directly
        // triggers the swipe without a touch gesture.
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as androidx.recyclerview.widget.ItemTouchHelper.Callback
        // Swiping LEFT on the row at position 1 removes that layer from ev, taking the count from
        // 2 to 1, and from the sheet's list.
        callback.onSwiped(rows.findViewHolderForAdapterPosition(1)!!, androidx.recyclerview.widget.ItemTouchHelper.LEFT)
        assertEquals(1, activity.binding.ev.stickerCount)
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun doneAddsTheEmojiToTheTickedPackage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dao = com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDatabase.getDatabase(app).dao()
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        // A package named Made exists before the screen opens so the add-to-package dialog can
        // list it; get() waits for the insert.
        io.submit { dao.insert(com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity(null, "", "", "Made")) }.get()
        val activity = open()
        activity.pickPart(0)
        activity.binding.llHeader.languageFlag.performClick()
        val result = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.EmojiPreviewDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        result.binding<app.databinding.ComplexBaseBinding>().btnAdd.performClick()
        // The first child of the dialog's content view is the root of its data-bound layout, from
        // which getBinding returns DialogAddToPackageBinding.
        val packages = androidx.databinding.DataBindingUtil.getBinding<app.databinding.DialogAddToPackageBinding>(
            org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!
        packages.addTo("Made")
        // Only the closing is awaited; the row is read afterwards on the executor.
        idle { activity.isFinishing }
        assertTrue(io.submit<String?> { dao.getUrlByPackageName("Made") }.get()!!.startsWith("content://"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineOpensTheNoInternetScreenAndBackFromTheTryItScreenOpensMain() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // A null active network makes the connectivity check report offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        val offline = open()
        // Opening while offline starts FemNoInternetActivity.
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.no_internet.FemNoInternetActivity", shadowOf(offline).nextStartedActivity.component!!.className)

        // This second screen carries intent_key from_interact and is built directly, without
        // open's layout; it still goes into opened for teardown.
        val fromTryIt = Robolectric.buildActivity(FemCreateActivity::class.java, Intent().putExtra("intent_key", "from_interact")).setup().also { opened.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back from this entry starts FemMainActivity and finishes the screen.
        fromTryIt.binding.llHeader.btnBack.performClick()
        assertEquals("com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity", shadowOf(fromTryIt).nextStartedActivity.component!!.className)
        assertTrue(fromTryIt.isFinishing)
    }
}
