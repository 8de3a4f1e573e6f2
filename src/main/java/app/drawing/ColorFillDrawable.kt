/*
 * Draws one of two things through a single DrawLayer: a solid-color rectangle, or a BitmapLayer
 * rendered under a matrix. The constructor used fixes kind, and draw switches on it, casting
 * geometry and extra back to the types that constructor stored.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

class ColorFillDrawable : DrawLayer {
    // 0: filled rect, otherwise: a layer drawn under a matrix
    val kind: Int
    val geometry: Any?
    val extra: Any?

    constructor(color: Int, rect: Rect?) {
        this.kind = 0
        this.geometry = rect
        val paint = Paint(5)
        paint.setColor(color)
        this.extra = paint
    }

    constructor(matrix: Matrix, bitmapLayer: BitmapLayer?) {
        this.kind = 1
        this.geometry = matrix
        this.extra = bitmapLayer
    }

    override fun draw(canvas: Canvas?) {
        when (this.kind) {
            0 -> canvas!!.drawRect((geometry as Rect?)!!, (extra as Paint?)!!)
            else -> {
                // Saving before setMatrix and restoring after keeps the layer's matrix from
                // carrying over to later draws on the same canvas.
                canvas!!.save()
                canvas.setMatrix((geometry as Matrix?)!!)
                (extra as BitmapLayer?)!!.draw(canvas)
                canvas.restore()
            }
        }
    }
}
