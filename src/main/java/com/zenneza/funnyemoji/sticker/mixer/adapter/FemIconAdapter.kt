/*
 * Lists DataLocalEntity items as icons by handing each entity's url to the row binding. Taps go to
 * onItemClick, which the owner assigns after construction rather than passing to the constructor.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import app.databinding.ItemIconBinding
import viewext.setThrottledClick

class FemIconAdapter : ListAdapter<DataLocalEntity, FemIconAdapter.IconVH>(
    object : DiffUtil.ItemCallback<DataLocalEntity>() {
        /**
         * Returning false here means no old row counts as the same item as a new one. Each new
         * list replaces all rows instead of updating them in place.
         */
        override fun areItemsTheSame(oldItem: DataLocalEntity, newItem: DataLocalEntity): Boolean = false

        override fun areContentsTheSame(oldItem: DataLocalEntity, newItem: DataLocalEntity): Boolean =
            oldItem == newItem
    }
) {

    // While this is null, taps on rows do nothing.
    var onItemClick: ((DataLocalEntity) -> Unit)? = null

    override fun onBindViewHolder(holder: IconVH, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconVH {
        return IconVH(
            ItemIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class IconVH(private val binding: ItemIconBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(dataLocalEntity: DataLocalEntity) {
            // The lambda reads onItemClick when the tap happens, not when the row binds. A
            // callback assigned after binding still receives taps. The 500L value is passed to
            // setThrottledClick.
            itemView.setThrottledClick(500L) { onItemClick?.invoke(dataLocalEntity) }

            binding.url = dataLocalEntity.url
        }
    }
}
