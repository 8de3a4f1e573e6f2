/*
 * Shows FemTextModel entries as color swatches, keeps one entry highlighted and reports each tap
 * to the caller. Lists come in through ListAdapter, whose DiffUtil callback matches rows by value
 * and then compares whole entries with equals. On each bind, colorView is painted with value as a
 * color int, and selectedView is shown or hidden by comparing the bound position with the
 * adapter-wide selectedItem. A tap updates selectedItem, rebinds the old and new rows, and only
 * then calls onClick.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel
import viewext.hide
import viewext.show
import app.databinding.ItemTextcolorBinding

class FemTextColorAdapter(
    private val onClick: (FemTextModel) -> Unit,
) : ListAdapter<FemTextModel, FemTextColorAdapter.TextColorVH>(
    object : DiffUtil.ItemCallback<FemTextModel>() {
        override fun areContentsTheSame(
            oldItem: FemTextModel,
            newItem: FemTextModel
        ): Boolean {
            // DiffUtil asks this only for pairs that areItemsTheSame has matched, so it decides
            // whether a row with an unchanged value is rebound.
            return oldItem.equals(newItem)
        }

        override fun areItemsTheSame(
            oldItem: FemTextModel,
            newItem: FemTextModel
        ): Boolean {
            // Identity is the color int alone, so two entries with the same value count as the
            // same row.
            return oldItem.value == newItem.value
        }
    },
) {

    // Holds a position, not a value. It starts at 0, so the first row is highlighted before any
    // tap, and it is not reset when a new list is submitted.
    private var selectedItem = 0

    override fun onBindViewHolder(holder: TextColorVH, position: Int) {
        val model = getItem(position)
        holder.bindData(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextColorVH(
            ItemTextcolorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class TextColorVH(
        private val binding: ItemTextcolorBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: FemTextModel, position: Int) {
            itemView.setOnClickListener {
                // Move the selection here and redraw both the new and the previously selected item
                val previousItem = selectedItem
                // The position is the one captured at this bind. The rebind that follows installs
                // a new listener with a fresh position.
                selectedItem = position
                notifyItemChanged(selectedItem)
                notifyItemChanged(previousItem)
                onClick(model)
            }
            binding.run {
                colorView.setBackgroundColor(model.value)
                // Both branches run on every bind, so a recycled view never keeps the highlight of
                // the row it showed before.
                if (position == selectedItem) {
                    selectedView.show()
                } else {
                    selectedView.hide()
                }
            }
        }
    }
}
