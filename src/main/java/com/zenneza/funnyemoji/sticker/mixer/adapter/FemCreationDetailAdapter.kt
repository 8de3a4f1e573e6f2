/*
 * Shows saved entries as emoji images and passes a tapped entry to onClick. Each bind clears the
 * row's previous Glide request, loads the entry's url as a bitmap into a CustomTarget, and when
 * the bitmap arrives loads it into the row's image view. Both DiffUtil checks return false, so
 * every submitted list rebinds all rows.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import app.databinding.ItemEmojiBinding
import viewext.clickWithDebounce

class FemCreationDetailAdapter(private val onClick: (DataLocalEntity) -> Unit) :
    ListAdapter<DataLocalEntity, FemCreationDetailAdapter.CreationDetailVH>(
        object : DiffUtil.ItemCallback<DataLocalEntity>() {
            override fun areContentsTheSame(oldItem: DataLocalEntity, newItem: DataLocalEntity): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItem: DataLocalEntity, newItem: DataLocalEntity): Boolean {
                return false
            }
        }) {

    override fun onBindViewHolder(holder: CreationDetailVH, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class CreationDetailVH(private val binding: ItemEmojiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the row's pending bitmap request so that the next bindData can clear it; the field
         * is null until the first bind.
         */
        private var target: CustomTarget<Bitmap>? = null

        fun bindData(dataLocal: DataLocalEntity) {
            // The first request decodes the bitmap at its original size, since CustomTarget has no
            // size. The second shows that bitmap without writing it to the disk cache. The row's
            // earlier request is cleared first, so it can't show another item's image.
            Glide.with(itemView.context).clear(target)
            target = Glide.with(itemView.context)
                .asBitmap()
                .load(dataLocal.url)
                .into(object : CustomTarget<Bitmap>() {
                    // Loading into binding.imageView replaces any earlier request Glide was
                    // tracking for that view, so only the latest delivery is shown.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Glide.with(itemView.context)
                            .load(resource)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                            )
                            .into(binding.imageView)
                    }

                    // Nothing is released here, because the bitmap goes straight into the second
                    // request and is never stored in a field.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The click reports the entity bound in this call, so a recycled row reports its
            // current item; 500 is passed to clickWithDebounce.
            itemView.clickWithDebounce(500) {
                onClick(dataLocal)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreationDetailVH {
        return CreationDetailVH(
            ItemEmojiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
