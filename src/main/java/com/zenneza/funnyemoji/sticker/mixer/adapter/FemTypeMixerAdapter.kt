/*
 * Shows TypeMixerModel items as rows with an icon loaded by Glide, a label, and a divider view
 * that only the selected row shows. ListAdapter diffs each submitted list by name to match items
 * and by equality to spot changed content. The adapter holds one selected index, starting at 0.
 * Clicking a row moves that index, rebinds the old and new rows, and then passes the clicked model
 * to onClick.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.model.TypeMixerModel
import com.facebook.shimmer.ShimmerDrawable

import viewext.gone
import viewext.show
import viewext.visible

import app.databinding.ImageLinearTextBaseBinding

class FemTypeMixerAdapter(private val onClick: (TypeMixerModel) -> Unit) :
    ListAdapter<TypeMixerModel, FemTypeMixerAdapter.TypeMixerVH>(
        object : DiffUtil.ItemCallback<TypeMixerModel>() {
            override fun areItemsTheSame(oldItem: TypeMixerModel, newItem: TypeMixerModel): Boolean {
                // Two models with the same name count as one item. A changed uriString under the
                // same name is animated as an update, not as a removal plus an insertion.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: TypeMixerModel, newItem: TypeMixerModel): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // This is a row index, not an item identity. Submitting a new list leaves it unchanged, so the
    // divider stays at the same position even if a different item now sits there.
    private var selectedItem: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeMixerVH {
        return TypeMixerVH(
            ImageLinearTextBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TypeMixerVH, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }


    inner class TypeMixerVH(private val binding: ImageLinearTextBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(typeMixerModel: TypeMixerModel, position: Int) {
            // The position is the holder's at click time. Both the new and old rows are rebound so
            // only one divider stays visible. Clicking the selected row notifies it twice.
            itemView.setOnClickListener {
                val typeMixerModelOld = selectedItem
                selectedItem = adapterPosition
                notifyItemChanged(selectedItem)
                notifyItemChanged(typeMixerModelOld)
                onClick.invoke(typeMixerModel)
            }
            binding.apply {
                // A new shimmer is built on every bind. It is used only as the placeholder while
                // Glide loads the icon.
                val shimmer =
                    com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                        .setDuration(800)
                        .setBaseAlpha(0.9F)
                        .setHighlightAlpha(1F)
                        .setDirection(0)
                        .setAutoStart(true).build()

                val shimmerDrawable = ShimmerDrawable().apply {
                    setShimmer(shimmer)
                }

                // Glide ties the request to the icon view, so loading into a recycled holder
                // replaces that view's earlier request.
                Glide.with(itemView.context).`as`(Drawable::class.java)
                    .load(Uri.parse(typeMixerModel.uriString))
                    .placeholder(shimmerDrawable)
                    .into(icon)

                label.show()

                view4.apply {
                    setPadding(0, 10, 0, 0)
                    // This compares against the position passed at bind time. After a click, both
                    // affected rows are rebound, so this check sees the new selectedItem.
                    if (selectedItem == position)
                        view4.visible()
                    else
                        view4.gone()
                }
            }
        }
    }

}
