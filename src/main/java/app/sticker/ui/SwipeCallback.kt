/*
 * Handles drag and swipe gestures on a list of emoji layers. A drag reorders layers through the
 * adapter and sets the shared dragState flag. A swipe hands that layer's emoji to the canvas
 * view's remove. onChildDraw does nothing until dragState is true; after that it paints a
 * red-style strip with a delete icon behind a swiping row, raises the row above its neighbours,
 * and moves it by hand.
 */
package app.sticker.ui

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import app.databinding.LayoutBottomSheetBinding
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemLayerAdapter
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import stickers.Emoji
import viewext.show

class SwipeCallback(
    val adapter: FemLayerAdapter,
    val dragState: Ref.BooleanRef,
    val activity: FemCreateActivity,
    val tempRef: Ref.ObjectRef<Emoji>,
    val pendingItems: java.util.ArrayList<*>,
    val decorator: LayoutBottomSheetBinding,
    val paint: Paint
) : ItemTouchHelper.Callback() {

    // Drag up/down, swipe left.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return 197639
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // This flag gates all drawing in onChildDraw.
        dragState.element = true
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was accepted.
        return true
    }

    // A left swipe takes that layer off the canvas; with none left the sheet says so.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // The emoji is looked up in pendingItems at the swiped row's position.
        activity.binding.ev.remove(pendingItems[position] as Emoji)
        adapter.notifyItemRemoved(position)
        // Once pendingItems is empty, the sheet's delete-all label is shown.
        if (pendingItems.isEmpty()) decorator.tvDeleteAll.show()
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Until a drag has set this flag, no background is drawn and the row is not translated.
        if (dragState.element) {
            val iconSize: Float
            // Action state 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so the background appears only
            // while swiping.
            if (actionState == 1) {
                // The icon is a third of the row height, so a 90px row gives a 30px icon.
                iconSize = (viewHolder.itemView.bottom.toFloat() - viewHolder.itemView.top) / 3
                paint.color = ContextCompat.getColor(activity, R.color.duplicate_color)
                // A left swipe has negative dX, so with right at 1000 and dX at -200 the strip
                // covers x 800 to 1000.
                canvas.drawRect(
                    RectF(
                        viewHolder.itemView.right + dX,
                        viewHolder.itemView.top.toFloat(),
                        viewHolder.itemView.right.toFloat(),
                        viewHolder.itemView.bottom.toFloat()
                    ),
                    paint
                )
                // With right 1000, top 0, bottom 90 and icon 30, the icon sits at x 940 to 970 and
                // y 30 to 60. The bitmap is decoded again on every frame.
                canvas.drawBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.mi_delete_item),
                    null,
                    RectF(
                        viewHolder.itemView.right - 2 * iconSize,
                        viewHolder.itemView.top + iconSize,
                        viewHolder.itemView.right - iconSize,
                        viewHolder.itemView.bottom - iconSize
                    ),
                    paint
                )
            }
            val item = viewHolder.itemView
            // Raise the active row above its siblings, remembering its own elevation.
            if (isCurrentlyActive && item.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation) == null) {
                val originalElevation = ViewCompat.getElevation(item)
                var maxElevation = 0f
                // For other rows at elevations 0, 2 and 4, the active row is set to 5.
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child !== item) {
                        val elevation: Float = ViewCompat.getElevation(child)
                        if (elevation > maxElevation) maxElevation = elevation
                    }
                }
                ViewCompat.setElevation(item, maxElevation + 1.0f)
                item.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation)
            }
            // super.onChildDraw is not called, so the row is moved here directly.
            item.translationX = dX
            item.translationY = dY
        }
    }
}
