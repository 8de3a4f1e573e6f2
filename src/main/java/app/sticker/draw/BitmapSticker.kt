/*
 * Sticker that draws a fixed bitmap at its origin and reports that bitmap's size, which
 * Sticker.render uses to rotate it about its center.
 */
package app.sticker.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class BitmapSticker(
  bitmap: Bitmap, private val sticker: Bitmap, private val paint: Paint,
  baseRotation: Int, jitter: Float
) : Sticker(bitmap, jitter, baseRotation) {
  override fun getWidth() = sticker.width
  override fun getHeight() = sticker.height
  override fun draw(canvas: Canvas) {
    canvas.drawBitmap(sticker, 0f, 0f, paint)
  }
}
