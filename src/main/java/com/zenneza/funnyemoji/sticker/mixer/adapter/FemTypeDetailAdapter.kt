/*
 * Shows the items of one accessory category as images and reports taps with the item and its
 * position. There is no selection state: each bind only sets a click listener and loads model.path
 * as a Uri through Glide into imageView. Each view holder builds its shimmer placeholder once and
 * reuses it for every row it binds, unlike FemTypeAdapter, which builds one per bind. DiffUtil
 * never matches an old row to a new one, so each submitted list replaces all rows.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import app.databinding.ItemEmojiBinding

class FemTypeDetailAdapter(
    private val onItemClick: (AccessoryModel, Int) -> Unit,
) : ListAdapter<AccessoryModel, FemTypeDetailAdapter.TypeDetailVH>(
    object : DiffUtil.ItemCallback<AccessoryModel>() {
        // Items carry no stable identity, so none is treated as the same item
        override fun areItemsTheSame(
            oldItem: AccessoryModel,
            newItem: AccessoryModel
        ): Boolean {
            // Every submitList therefore removes and re-inserts all rows, and all visible images
            // are loaded again.
            return false
        }

        override fun areContentsTheSame(
            oldItem: AccessoryModel,
            newItem: AccessoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: TypeDetailVH, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TypeDetailVH(
            ItemEmojiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class TypeDetailVH(
        private val binding: ItemEmojiBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // The shimmer is built once per view holder. The placeholder fades between alpha 0.9 and 1
        // over 800 ms and starts on its own.
        private val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(800)
            .setBaseAlpha(0.9f)
            .setHighlightAlpha(1f)
            .setDirection(0)
            .setAutoStart(true)
            .build()
        // One drawable per holder is shared by every load this holder makes.
        private val shimmerDrawable = ShimmerDrawable().apply {
            setShimmer(shimmer)
        }

        fun bindData(model: AccessoryModel, position: Int) {
            binding.run {
                // The listener is replaced on each bind, so the model and position it reports are
                // those of this bind.
                itemView.setOnClickListener {
                    onItemClick.invoke(model, position)
                }
                // Glide shows the shared shimmer until the image at model.path is ready. A new
                // load into imageView replaces the request left from the view's previous row.
                Glide.with(itemView.context)
                    .load(Uri.parse(model.path))
                    .placeholder(shimmerDrawable)
                    .into(imageView)
            }
        }
    }
}
