/*
 * Each layer paints itself onto a shared canvas. BitmapLayer copies its bitmap unscaled at the
 * top-left and throws NullPointerException when canvas is null.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Bitmap

/** One layer of an exported drawing, painted in list order. */
interface DrawLayer {
    fun draw(canvas: Canvas?)
}

/** The drawn strokes, painted at the origin. */
class BitmapLayer(private val bitmap: Bitmap) : DrawLayer {
    override fun draw(canvas: Canvas?) {
        canvas!!.drawBitmap(bitmap, 0f, 0f, null)
    }
}
