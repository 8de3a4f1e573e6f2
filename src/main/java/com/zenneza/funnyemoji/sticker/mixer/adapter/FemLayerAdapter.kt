/*
 * Lists the layers of a FemEmojiView as RecyclerView rows, one per Emoji, each with a numbered
 * title, a selection toggle, a Glide thumbnail and, for a TextEmoji, its text as subtitle. The
 * adapter and the view share state: toggling flips Emoji.selected and asks femEmojiView to update
 * and invalidate, and onItemMove swaps entries in femEmojiView.layers before notifying
 * RecyclerView. Row positions therefore only line up with layers while the submitted list and
 * femEmojiView.layers keep the same order. selectItemPosition marks the highlighted row, and every
 * click that changes it forces a full rebind through notifyDataSetChanged.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy

import stickers.Emoji
import stickers.TextEmoji

import com.bumptech.glide.request.RequestOptions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView

import app.databinding.ItemLayerBinding

import java.util.Collections

@SuppressLint("NotifyDataSetChanged")
class FemLayerAdapter(
    private val femEmojiView: FemEmojiView,
    private val onClick: (Emoji) -> Unit
) :
    ListAdapter<Emoji, FemLayerAdapter.LayerVH>(
        object : DiffUtil.ItemCallback<Emoji>() {
        /**
         * With both callbacks returning false, DiffUtil matches no old item to a new one, so every
         * list submitted later is applied as removals plus insertions and areContentsTheSame is
         * never consulted.
         */
        override fun areItemsTheSame(oldItem: Emoji, newItem: Emoji): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Emoji, newItem: Emoji): Boolean {
            return false
        }
    }) {

    // Adapter position of the highlighted row; -1 never equals a bound index, so with this value
    // no row gets the highlight color.
    private var selectItemPosition: Int = -1

    override fun onBindViewHolder(holder: LayerVH, i: Int) {
        val emojiItem: Emoji = getItem(i)
        holder.bindData(emojiItem, i)
    }

    // Handles a drag from row i to row j by swapping those two entries in femEmojiView.layers,
    // then having the view update and redraw. notifyItemMoved is called whether or not the size
    // checks pass.
    fun onItemMove(i: Int, j: Int) {
        val data = femEmojiView
        if (data.layers.size >= i) {
            if (data.layers.size >= j) {
                Collections.swap(data.layers, i, j)
                // update() and then invalidate() is the same sequence the toggle listener uses
                // after changing a layer.
                data.update()
                Log.d("Function: SwapLayers", "oldPosition = $i, newPosition = $j")
                data.invalidate()
            }
        }
        notifyItemMoved(i, j)
    }

    // Only resets the field and notifies nothing, so the highlight disappears at the next bind.
    fun resetItemSelected() {
        selectItemPosition = -1
    }

    // Inflates item_layer by hand and looks up each child by ID; missingId is set before each
    // lookup so the exception can name the view that was not found. The icon is checked for
    // presence but not passed into ItemLayerBinding, and the root is cast to ConstraintLayout, so
    // a layout with another root type throws ClassCastException.
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LayerVH {
        val context: Context = viewGroup.context
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_layer, viewGroup, false)
        // Look up every required child view; the first one missing is reported by its resource name
        var missingId = R.id.toggle
        val toggle = ViewBindings.findChildViewById<ImageView>(inflate, missingId)
        if (toggle != null) {
            missingId = R.id.icon
            if (ViewBindings.findChildViewById<ImageView>(inflate, missingId) != null) {
                missingId = R.id.thumbnail
                val thumbnail = ViewBindings.findChildViewById<ImageView>(inflate, missingId)
                if (thumbnail != null) {
                    val root = inflate as ConstraintLayout
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(inflate, missingId)
                    if (title != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(inflate, missingId)
                        if (subtitle != null) {
                            missingId = R.id.divider
                            val divider = ViewBindings.findChildViewById<View>(inflate, missingId)
                            if (divider != null) {
                                return LayerVH(ItemLayerBinding(root, toggle, thumbnail, title, subtitle, divider))
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    inner class LayerVH(private val binding: ItemLayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult", "SetTextI18n")
        fun bindData(emojiItem: Emoji, i: Int) {
            // The title uses the 1-based adapter index, so row 0 shows the layer string followed
            // by 1, and a row's number changes when it is moved.
            binding.title.text = "${itemView.context.getString(R.string.layer)} ${i + 1}"

            if (emojiItem.selected) {
                binding.toggle.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_circle_new))
            } else {
                binding.toggle.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_uncheck_circle_new))
            }

            // With disk caching off, every bind loads the thumbnail again from
            // emojiItem.drawable().
            Glide.with(itemView.context).`as`(Drawable::class.java).load(emojiItem.drawable())
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).into(binding.thumbnail)


            // Clearing the subtitle for non-text layers keeps a recycled row from showing a
            // previous row's text.
            if (emojiItem is TextEmoji) {
                binding.subtitle.text =emojiItem.text
            } else {
                binding.subtitle.text = ""
            }

            // A toggle click first highlights this row and requests a full rebind, then sets the
            // icon from selected as it was before the flip. It flips selected and redraws the view
            // only when femEmojiView has at least one layer; the requested rebind then draws the
            // icon from the new value.
            binding.toggle.setOnClickListener{
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectItemPosition = position
                    notifyDataSetChanged()
                }
                if (emojiItem.selected) {
                    binding.toggle.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_circle_new))
                } else {
                    binding.toggle.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_uncheck_circle_new))
                }
                femEmojiView.run {
                    if (layers.size > 0) {
                        emojiItem.selected = !emojiItem.selected
                        update()
                        invalidate()
                    }
                }
            }

            // The highlight is recomputed on every bind, which is why changing selectItemPosition
            // is followed by notifyDataSetChanged.
            if (i == selectItemPosition) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_cccccc))
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_F9F9FB))
            }

            // A row click highlights the row and hands its Emoji to onClick; clicks while the
            // position is NO_POSITION, such as during a removal animation, are ignored.
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectItemPosition = position
                    notifyDataSetChanged()
                    onClick(emojiItem)
                }
            }
        }
    }
}
