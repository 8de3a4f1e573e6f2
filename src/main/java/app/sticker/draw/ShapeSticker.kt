package app.sticker.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

// A shape of 0 draws a circle, any other value an oval a quarter as tall as it is wide.
class ShapeSticker(
  bitmap: Bitmap, private val size: Int,
  private val paint: Paint, baseRotation: Int,
  jitter: Float, private val shape: Int
) : Sticker(bitmap, jitter, baseRotation) {
  /**
   * The circle reports a size-by-size box and the oval a size-by-size/4 one, which render uses to
   * center the sticker.
   */
  override fun getWidth(): Int {
    return when (shape) {
      0 -> size
      else -> size
    }
  }

  override fun getHeight(): Int {
    return when (shape) {
      0 -> size
      else -> size / 4
    }
  }

  override fun draw(canvas: Canvas) {
    when (shape) {
      0 -> {
        // The circle fills that box. For size 40, the center is (20, 20) and the radius 20.
        val half = size / 2f
        canvas.drawCircle(half, half, half, paint)
      }
      else -> canvas.drawOval(0f, 0f, size.toFloat(), size / 4f, paint)
    }
  }
}
