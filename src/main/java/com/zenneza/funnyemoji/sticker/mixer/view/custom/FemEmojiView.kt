/*
 * Hosts an editable sticker canvas. Each added item is scaled, centred and given an id. Items are
 * drawn in list order, so later items sit on top, and each is moved by touch through its own
 * Matrix. Every lasting change (add, flip, reorder, remove, or the end of a drag or pinch) appends
 * a full copy of the list to snapshots through saveSnapshot. A gesture saves the selected item's
 * matrix when the finger goes down, and each move is rebuilt from that saved matrix rather than
 * stacked on the previous move. Callers that reorder through layers must then call update to
 * renumber and record.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant
import stickers.BitmapEmoji
import stickers.DrawableEmoji
import stickers.Emoji
import stickers.TextEmoji
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The Create canvas: the emoji items in drawing order (emojiList, also named emojis and layers),
 * the selected one (currentEmoji), and the undo history (snapshots, one copy of the list per
 * change, newest last). One finger drags the selected item (DRAG), two zoom and rotate it
 * (ZOOM_WITH_TWO_FINGER), a tap (CLICK) selects the topmost item under it; locked items stay put.
 */
class FemEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** What the screen hears from the canvas. */
    interface OnStickerOperationListener {
        fun onEmojiAdded(emoji: Emoji)
        fun onEmojiSelected(emoji: Emoji)
        fun onEmojiChanged(emoji: Emoji)
        fun onEmojiDeleted(emoji: Emoji)
    }

    /**
     * emojis and layers below return this same list, not copies, and layers lets callers change
     * it.
     */
    val emojiList = ArrayList<Emoji>()
    val emojis: List<Emoji> get() = emojiList
    val layers: MutableList<Emoji> get() = emojiList
    val stickerCount: Int get() = emojiList.size
    var currentEmoji: Emoji? = null
    /**
     * Only saveSnapshot appends here, and nothing in this class removes entries.
     */
    val snapshots = ArrayList<List<Emoji>>()
    val currentSnapshot = ArrayList<Emoji>()
    /**
     * When true, the current item gets a border even if its own selected flag is off.
     */
    var isShowIcons = false
    var onStickerOperationListener: OnStickerOperationListener? = null

    /**
     * Ids start at 1 and only rise, so a removed item's id is never handed out again.
     */
    private var nextId = 1
    private var mode = Constant.NONE
    /**
     * A copy of the selected item's matrix taken when a gesture starts; each move resets to it and
     * then applies the total change.
     */
    private val startMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    /**
     * Kept at 1 or more so the pinch scale never divides by zero.
     */
    private var startDistance = 1f
    private var startAngle = 0f
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.GRAY
    }

    /** Adds an item centred on the canvas at about half its size, selects it and records the change. */
    fun addEmoji(emoji: Emoji) {
        // This is the smaller view side, or 512 before layout when width and height are 0. For
        // example, in a 1080x1920 view an item 200x100 gets scale 1080/2/200 = 2.7 and is drawn at
        // 540x270.
        val side = minOf(width, height).takeIf { it > 0 } ?: 512
        val scale = side / 2f / maxOf(emoji.width, emoji.height)
        emoji.matrix.setScale(scale, scale)
        // Continuing the example, the item lands at ((1080-540)/2, (1920-270)/2) = (270, 825);
        // before layout it centres in a 512 square instead.
        emoji.matrix.postTranslate((maxOf(width, side) - emoji.width * scale) / 2f, (maxOf(height, side) - emoji.height * scale) / 2f)
        emoji.id = nextId++
        emoji.index = emojiList.size
        emojiList.add(emoji)
        currentEmoji = emoji
        saveSnapshot()
        onStickerOperationListener?.onEmojiAdded(emoji)
        invalidate()
    }

    /** Mirrors the selected item (else the top one): 1 left to right, 2 top to bottom. */
    fun flip(direction: Int) {
        // If the list is empty the method returns without recording anything.
        val emoji = currentEmoji ?: emojiList.lastOrNull() ?: return
        // The item is mirrored about its own box centre, so it flips in place instead of jumping
        // across the canvas.
        val box = emoji.bounds()
        if (direction == 1) emoji.matrix.postScale(-1f, 1f, box.centerX(), box.centerY())
        else emoji.matrix.postScale(1f, -1f, box.centerX(), box.centerY())
        saveSnapshot()
        invalidate()
    }

    /** Redraws after the selected item changed in place (its lock). */
    fun refreshCurrentEmoji() = invalidate()

    /** Records the order after the layers were rearranged. */
    fun update() {
        emojiList.forEachIndexed { i, emoji -> emoji.index = i }
        saveSnapshot()
    }

    fun remove(emoji: Emoji) {
        // Removing an item that is not in the list leaves the list unchanged, but a snapshot and
        // onEmojiDeleted still follow.
        emojiList.remove(emoji)
        if (currentEmoji === emoji) currentEmoji = null
        saveSnapshot()
        onStickerOperationListener?.onEmojiDeleted(emoji)
        invalidate()
    }

    fun copyTextEmoji(emoji: TextEmoji): TextEmoji = emoji.copy()

    /**
     * Bitmap, Drawable and Text items are stored as fresh copies; any other kind goes into the
     * snapshot as the same live object.
     */
    private fun copyOf(emoji: Emoji): Emoji = when (emoji) {
        is BitmapEmoji -> copyBitmapEmoji(emoji)
        is DrawableEmoji -> copyDrawableEmoji(emoji)
        is TextEmoji -> emoji.copy()
        else -> emoji
    }

    private fun saveSnapshot() {
        snapshots.add(emojiList.map { copyOf(it) })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing follows list order, which matches the tap at ACTION_DOWN choosing the last hit
        // as the topmost.
        for (emoji in emojiList) {
            emoji.draw(canvas)
            if (emoji.selected || (isShowIcons && emoji === currentEmoji)) canvas.drawRect(emoji.bounds(), borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // A tap on empty space selects nothing and clears the current item.
                currentEmoji = emojiList.lastOrNull { it.contains(event.x, event.y) }
                currentEmoji?.let {
                    startMatrix.set(it.matrix)
                    onStickerOperationListener?.onEmojiSelected(it)
                }
                mode = Constant.CLICK
                invalidate()
            }
            // Only the second finger starts a pinch, and a third is ignored. The matrix is saved
            // again so that a drag already in progress is kept.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                currentEmoji?.let { startMatrix.set(it.matrix) }
                startDistance = distance(event).coerceAtLeast(1f)
                startAngle = angle(event)
                mode = Constant.ZOOM_WITH_TWO_FINGER
            }
            MotionEvent.ACTION_MOVE -> {
                val emoji = currentEmoji
                if (emoji != null && !emoji.isLocked) {
                    // Example: a move of (5,5) is about 7.07 px and stays a click, while (6,6) is
                    // about 8.49 px and becomes a drag.
                    if (mode == Constant.CLICK && hypot(event.x - downX, event.y - downY) > 8f) mode = Constant.DRAG
                    if (mode == Constant.DRAG) {
                        emoji.matrix.set(startMatrix)
                        emoji.matrix.postTranslate(event.x - downX, event.y - downY)
                    } else if (mode == Constant.ZOOM_WITH_TWO_FINGER && event.pointerCount >= 2) {
                        val midX = (event.getX(0) + event.getX(1)) / 2
                        val midY = (event.getY(0) + event.getY(1)) / 2
                        // Example: fingers that start 200 px apart and are now 300 px apart give a
                        // scale of 1.5.
                        val scale = distance(event) / startDistance
                        emoji.matrix.set(startMatrix)
                        emoji.matrix.postScale(scale, scale, midX, midY)
                        // The rotation is the change in the angle between the two fingers, in
                        // degrees, turned about their midpoint.
                        emoji.matrix.postRotate(angle(event) - startAngle, midX, midY)
                    }
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val emoji = currentEmoji
                // A plain tap (CLICK) records nothing; only a drag or a pinch adds a snapshot.
                if (emoji != null && (mode == Constant.DRAG || mode == Constant.ZOOM_WITH_TWO_FINGER)) {
                    saveSnapshot()
                    onStickerOperationListener?.onEmojiChanged(emoji)
                }
                mode = Constant.NONE
            }
        }
        // Returning true for ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true
    }

    /**
     * Uses pointer indices 0 and 1, which are the first two fingers down.
     */
    private fun distance(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    companion object {
        // Builds a new BitmapEmoji from the same bitmap and path, and withStateOf carries the rest
        // of the source's state over.
        @JvmStatic
        fun copyBitmapEmoji(emoji: BitmapEmoji): BitmapEmoji = emoji.withStateOf(BitmapEmoji(emoji.bitmap, emoji.path))

        @JvmStatic
        fun copyDrawableEmoji(emoji: DrawableEmoji): DrawableEmoji = emoji.withStateOf(DrawableEmoji(emoji.drawable, emoji.path))
    }
}
