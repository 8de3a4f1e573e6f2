package app.rasm

import canvas.BitmapRef
import brush.PaintSettings
import gesture.GestureListener
import history.PointHistory
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

/**
 * Groups a bitmap reference with a point history built with 6, a gesture listener bound to this
 * instance, a Matrix, paint settings and two colors; the size methods read from the bitmap.
 */
class ImageState {
    var bitmap: BitmapRef? = null

    val history = PointHistory(6)
    val listener = GestureListener(this)
    val matrix = Matrix()
    var paintSettings = PaintSettings()
    var backgroundColor = -14579781
    var textColor = Color.WHITE

    fun width(): Int {
        // bitmap must be set before width() or height() is called, otherwise !! throws
        // NullPointerException.
        return (bitmap!!.bitmap as Bitmap).width
    }

    fun height(): Int {
        return (bitmap!!.bitmap as Bitmap).height
    }
}
