/*
 * Draws a subclass's content onto one shared target bitmap at the point given by a TranslateEvent,
 * with a random tilt, and can report the pixel area it covered. Subclasses supply the size and the
 * drawing; render builds the transform, draws through it, then maps the size box through the same
 * matrix.
 */
package app.sticker.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import event.TranslateEvent
import kotlin.math.ceil

abstract class Sticker(
  bitmap: Bitmap,
  private val jitter: Float,
  private val baseRotation: Int
) {
  private val canvas = Canvas(bitmap)
  private val matrix = Matrix()
  private val bounds = RectF()

  fun render(event: TranslateEvent, outRect: Rect?) {
    matrix.apply {
      reset()
      setTranslate(event.dx, event.dy)
      // The tilt is baseRotation plus jitter times a random angle in [-180, 180); for example,
      // with jitter 0.5 and baseRotation 10 it falls between -80 and 100 degrees.
      preRotate(baseRotation + jitter * (Math.random().toFloat() * 360 - 180))
      // Pre-translating by half the size rotates the sticker about its own center and then places
      // that center at (dx, dy).
      preTranslate(-getWidth() / 2f, -getHeight() / 2f)
    }
    canvas.apply {
      setMatrix(this@Sticker.matrix)
      draw(this)
    }
    outRect?.apply {
      // The reported rect is the transformed size box, with right and bottom rounded up so that
      // partly covered pixels are included.
      bounds.set(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
      matrix.mapRect(bounds)
      set(
        bounds.left.toInt(),
        bounds.top.toInt(),
        ceil(bounds.right).toInt(),
        ceil(bounds.bottom).toInt()
      )
    }
  }

  abstract fun getWidth(): Int

  abstract fun getHeight(): Int

  abstract fun draw(canvas: Canvas)
}
