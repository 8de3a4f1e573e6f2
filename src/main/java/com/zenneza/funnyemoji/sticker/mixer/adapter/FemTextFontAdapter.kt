/*
 * Shows FemTextModel entries as sample text drawn in each entry's typeface, with the chosen entry
 * marked by a different background. ListAdapter diffs submitted lists by value for identity and by
 * equals for contents. Selection works as in the color list: selectedItem is an adapter-wide
 * position, and a tap moves it, rebinds the old and new rows, then calls onClick. Each bind
 * converts value to a typeface and picks one of two rounded drawables depending on whether the row
 * is the selected one.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel
import app.fonts.toTypeface
import app.databinding.SingleTextBinding

class FemTextFontAdapter(
    private val onClick: (FemTextModel) -> Unit,
) : ListAdapter<FemTextModel, FemTextFontAdapter.TextFontVH>(
    object : DiffUtil.ItemCallback<FemTextModel>() {
        override fun areContentsTheSame(
            oldItem: FemTextModel,
            newItem: FemTextModel
        ): Boolean {
            return oldItem.equals(newItem)
        }

        override fun areItemsTheSame(
            oldItem: FemTextModel,
            newItem: FemTextModel
        ): Boolean {
            // Rows are matched by their value alone, so entries sharing a value are treated as one
            // row.
            return oldItem.value == newItem.value
        }
    },
) {

    // A position index that starts at 0, so the first font is highlighted before any tap.
    private var selectedItem = 0

    override fun onBindViewHolder(holder: TextFontVH, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextFontVH(
            SingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class TextFontVH(
        private val binding: SingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: FemTextModel, position: Int) {
            itemView.setOnClickListener {
                // Move the selection here and redraw both the new and the previously selected item
                val previousItem = selectedItem
                selectedItem = position
                notifyItemChanged(selectedItem)
                notifyItemChanged(previousItem)
                // The caller is notified only after both rows are queued for rebind.
                onClick(model)
            }
            binding.run {
                // The value is converted through toTypeface with the row's context, and this runs
                // again on every bind and rebind.
                text.typeface = model.value.toTypeface(itemView.context)
                // The text color is the same for every row whether or not it is selected; only the
                // background shows selection.
                text.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_sky_blue))
                // The drawable is chosen anew on each bind, so a recycled view drops the
                // background of its previous row.
                text.background =
                    if (position == selectedItem) {
                        ContextCompat.getDrawable(itemView.context, R.drawable.rounded_ripple_select_bg)
                    } else {
                        ContextCompat.getDrawable(itemView.context, R.drawable.rounded_ripple_bg)
                    }
            }
        }
    }
}
