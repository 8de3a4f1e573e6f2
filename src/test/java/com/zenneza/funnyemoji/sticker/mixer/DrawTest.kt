/*
 * Checks FemDrawActivity with native graphics, reading strokes back as pixels from the bitmap held
 * by drawView's rasmContext. open builds any activity, lays its window out at 1080 by 1920 and
 * runs one second of the main looper. Each controller is kept in opened and torn down after the
 * test. stroke sends a press, one move and a release at a single height, which draws a horizontal
 * line.
 */
package com.zenneza.funnyemoji.sticker.mixer

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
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
import org.robolectric.annotation.GraphicsMode

/** Strokes are read back from the bitmap, so the canvas draws for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class DrawTest {
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun <T : android.app.Activity> open(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type).setup().also { opened.add(it) }.get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun FemDrawActivity.stroke(fromX: Float, toX: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val view = binding.drawView
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0))
    }

    /**
     * Reads the Android Bitmap at rasmContext.bitmap.bitmap; the !! fails the test if there is no
     * bitmap yet.
     */
    private fun FemDrawActivity.strokes() = binding.drawView.rasmContext.bitmap!!.bitmap as Bitmap

    @Test
    fun aStrokeDrawsInTheBrushColourAndTheSliderSetsSizeThenOpacity() {
        val draw = open(FemDrawActivity::class.java)
        // With no ad fill the native frame stays empty.
        assertEquals(0, draw.binding.canvasFrame.childCount)
        val h = draw.strokes().height
        draw.stroke(20f, 120f, h / 4f)
        // x = 70 lies midway along the line from 20 to 120. The pixel on the line is black, and
        // the one at 3h/4, where nothing is drawn, is fully transparent (0).
        assertEquals(Color.BLACK, draw.strokes().getPixel(70, h / 4))
        assertEquals(0, draw.strokes().getPixel(70, h * 3 / 4))

        draw.binding.thumbnailImage.performClick()
        assertEquals(View.VISIBLE, draw.binding.alphaLayout.visibility)
        draw.binding.drawView.rasmContext.backgroundColor = Color.RED
        // Progress maps to size over 100, so 57 gives 0.57.
        draw.binding.seekBar.progress = 57
        assertEquals(0.57f, draw.binding.drawView.rasmContext.paintSettings.size, 0.001f)
        draw.stroke(20f, 120f, h * 3 / 4f)
        // The pixel is checked 20 px below the line's centre. The stroke at size 0.57 reaches that
        // far and is painted in the red set on backgroundColor.
        assertEquals(Color.RED, draw.strokes().getPixel(70, h * 3 / 4 + 20))

        draw.binding.previewImage.performClick()
        // After previewImage is tapped, the slider sets opacity instead: 25 gives 0.25, while
        // initialScale keeps the size value 0.57.
        draw.binding.seekBar.progress = 25
        assertEquals(0.25f, draw.binding.drawView.rasmContext.paintSettings.opacity, 0.001f)
        assertEquals(0.57f, draw.initialScale, 0.001f)
        // Tapping topDivider hides alphaLayout again.
        draw.binding.topDivider.performClick()
        assertEquals(View.GONE, draw.binding.alphaLayout.visibility)
    }

    @Test
    fun doneHandsTheDrawingToCreatesCanvas() {
        // Create opens first and stays alive, so the drawing has a screen to land on when draw
        // finishes.
        val create = open(FemCreateActivity::class.java)
        val draw = open(FemDrawActivity::class.java)
        draw.stroke(10f, 100f, 50f)
        draw.binding.includedBinding.btnText.performClick()
        // Each of up to 100 rounds advances the main looper 100 ms and sleeps 50 ms of real time
        // so off-thread saving can finish. return@repeat ends only the current round and skips its
        // sleep, so all rounds still run.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (create.binding.ev.stickerCount > 0) return@repeat
            Thread.sleep(50)
        }
        assertTrue(draw.isFinishing)
        val added = create.binding.ev.emojis.single() as stickers.DrawableEmoji
        // The added emoji's file path carries draw_ in its name.
        assertTrue(added.path.contains("draw_"))
    }
}
