/*
 * Models items on the Create canvas. The base class owns placement, drawing, hit testing and state
 * copying through one matrix, which maps item space (0..width, 0..height) onto the canvas.
 * Subclasses supply only their size and how they paint at the origin. TextEmoji sizes itself from
 * a cached layout, so resizeText must follow any change to its text or paint.
 */
package stickers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * One item on the Create canvas (FemEmojiView): its content drawn through its own matrix (move,
 * zoom, rotate, flip). id names the item across undo snapshots, index its place when added;
 * a locked item doesn't move; a selected one is marked in the layers sheet.
 */
abstract class Emoji {
    var id = 0
    var index = 0
    var isLocked = false
    var selected = false
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int

    protected abstract fun drawContent(canvas: Canvas)

    /** The item's picture, for the layers sheet. */
    abstract fun drawable(): Drawable

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    /** The item's box as it stands on the canvas. */
    fun bounds(): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix scaled to zero can't be inverted, so such an item is never hit.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        // Maps the touch back into item space, so a rotated item is hit only inside its turned
        // rectangle, not inside its wider bounds() box.
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** Gives a copy this item's id, place, lock and matrix. */
    fun <T : Emoji> withStateOf(copy: T): T {
        copy.id = id
        copy.index = index
        copy.isLocked = isLocked
        // set copies the values, so moving the copy later leaves this item alone; selected isn't
        // copied, so the copy starts unselected.
        copy.matrix.set(matrix)
        return copy
    }
}

/** A picked part: its bitmap. */
class BitmapEmoji(val bitmap: Bitmap, val path: String) : Emoji() {
    override val width get() = bitmap.width
    override val height get() = bitmap.height
    override fun drawContent(canvas: Canvas) = canvas.drawBitmap(bitmap, 0f, 0f, null)
    override fun drawable(): Drawable = BitmapDrawable(null, bitmap)
}

/** A drawing from the paint screen, read from its file. */
class DrawableEmoji(val drawable: Drawable, val path: String) : Emoji() {
    /**
     * Drawables without an intrinsic size report -1; clamping to 1 keeps the item's box non-empty.
     */
    override val width get() = drawable.intrinsicWidth.coerceAtLeast(1)
    override val height get() = drawable.intrinsicHeight.coerceAtLeast(1)
    override fun drawContent(canvas: Canvas) {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
    override fun drawable(): Drawable = drawable
}

/**
 * A text: the text box's background (drawable, from bitmapPath) with the text drawn over it in its
 * colour, typeface and alignment; resizeText lays the text out again after those change.
 */
class TextEmoji(private val context: Context, val background: Drawable?, val bitmapPath: String) : Emoji() {
    var text: String? = null
    var color = 0
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    var typeface: Typeface? = null
    val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 64f }
    private var layout: StaticLayout? = null

    /**
     * Before the first resizeText the layout is null, so the size follows the background alone.
     */
    override val width get() = layout?.width ?: background?.intrinsicWidth?.coerceAtLeast(1) ?: 1
    override val height get() = maxOf(layout?.height ?: 0, background?.intrinsicHeight ?: 0, 1)

    fun resizeText() {
        val content = text ?: ""
        val widest = content.lines().maxOfOrNull { textPaint.measureText(it) } ?: 0f
        // The +1 covers the fraction toInt drops (120.6 gives 121), so the widest line doesn't
        // wrap; a wider background, say 300, sets the width instead.
        val boxWidth = maxOf(widest.toInt() + 1, background?.intrinsicWidth ?: 0, 1)
        // Uses textPaint as it stands, so paint changes must come before this call.
        layout = StaticLayout.Builder.obtain(content, 0, content.length, textPaint, boxWidth).setAlignment(alignment).build()
    }

    override fun drawContent(canvas: Canvas) {
        background?.setBounds(0, 0, width, height)
        background?.draw(canvas)
        layout?.let {
            canvas.save()
            // Centres the text vertically: an item height of 200 and a layout height of 120 give
            // an offset of 40.
            canvas.translate(0f, (height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun drawable(): Drawable {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // drawContent skips the matrix, so the layers sheet shows the item unrotated and unscaled.
        drawContent(Canvas(bitmap))
        return BitmapDrawable(context.resources, bitmap)
    }

    /** A copy with the same text, look and state. */
    fun copy(): TextEmoji = withStateOf(TextEmoji(context, background, bitmapPath)).also {
        // The background drawable is shared with this item, not copied.
        it.text = text
        it.color = color
        it.alignment = alignment
        it.typeface = typeface
        it.textPaint.set(textPaint)
        // Runs last, after the text and paint are set; without it the copy's layout stays null and
        // its size follows the background.
        it.resizeText()
    }
}
