/*
 * Shows AccessoryModel categories as an icon with a label below or beside it, and marks the
 * selected one with view4. Each bind builds a shimmer drawable, loads model.path as a Uri through
 * Glide with that shimmer as placeholder, and sets the label text from model.key. A tap moves the
 * adapter-wide selectedItem, rebinds the old and new rows, and passes both the model and its
 * position to onItemClick. Because areItemsTheSame returns false for every pair, DiffUtil treats
 * each newly submitted list as all removals plus insertions.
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
import viewext.hide
import viewext.show
import app.databinding.ImageLinearTextBinding

class FemTypeAdapter(
    private val onItemClick: (AccessoryModel, Int) -> Unit,
) : ListAdapter<AccessoryModel, FemTypeAdapter.TypeVH>(
    object : DiffUtil.ItemCallback<AccessoryModel>() {
        // Items carry no stable identity, so none is treated as the same item
        override fun areItemsTheSame(
            oldItem: AccessoryModel,
            newItem: AccessoryModel
        ): Boolean {
            // As a result, submitting a new list rebinds every visible row instead of animating
            // moves or in-place changes.
            return false
        }

        override fun areContentsTheSame(
            oldItem: AccessoryModel,
            newItem: AccessoryModel
        ): Boolean {
            return oldItem == newItem
        }
    },
) {

    // A position index that starts at 0, so the first category is shown as selected before any
    // tap.
    private var selectedItem = 0

    override fun onBindViewHolder(holder: TypeVH, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TypeVH(
            ImageLinearTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class TypeVH(
        private val binding: ImageLinearTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: AccessoryModel, position: Int) {
            // A new shimmer and drawable are built on every bind. The placeholder fades between
            // alpha 0.9 and 1 over 800 ms and starts on its own as soon as it is shown.
            val shimmer = Shimmer.AlphaHighlightBuilder()
                .setDuration(800)
                .setBaseAlpha(0.9f)
                .setHighlightAlpha(1f)
                .setDirection(0)
                .setAutoStart(true)
                .build()
            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(shimmer)

            itemView.setOnClickListener {
                // Move the selection here and redraw both the new and the previously selected item
                val previousItem = selectedItem
                selectedItem = position
                notifyItemChanged(selectedItem)
                notifyItemChanged(previousItem)
                // Position is passed along with the model so the caller can tell which category
                // was tapped.
                onItemClick.invoke(model, position)
            }
            binding.run {
                // Glide shows the shimmer until the image at model.path is loaded. Loading into
                // the same icon again replaces any earlier request on that view.
                Glide.with(itemView.context)
                    .load(Uri.parse(model.path))
                    .placeholder(shimmerDrawable)
                    .into(icon)

                label.let { textView ->
                    textView.isSelected = true
                    textView.text = model.key
                }
                // This runs on every bind so recycled rows drop a stale highlight.
                if (selectedItem == position) {
                    view4.show()
                } else {
                    view4.hide()
                }
            }
        }
    }
}
