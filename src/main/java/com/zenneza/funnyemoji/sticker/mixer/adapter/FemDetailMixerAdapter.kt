/*
 * Shows a list of MixerModel entries as emoji images and passes a tapped entry to onClick.
 * onCreateViewHolder inflates item_type_detail through DataBindingUtil, and onBindViewHolder hands
 * each item to bindData. bindData sets the tap listener and loads the image with Glide.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.MixerModel
import app.databinding.ImageBaseBinding

class FemDetailMixerAdapter(
    private val onClick: (MixerModel) -> Unit
) : ListAdapter<MixerModel, FemDetailMixerAdapter.DetailMixerVH>(
    object : DiffUtil.ItemCallback<MixerModel>() {
        /**
         * Both checks return false, so DiffUtil matches no old row to a new one. Each submitted
         * list is dispatched as removals plus insertions, and every row is bound again.
         */
        override fun areItemsTheSame(oldItem: MixerModel, newItem: MixerModel): Boolean = false

        override fun areContentsTheSame(oldItem: MixerModel, newItem: MixerModel): Boolean = false
    }
) {
    override fun onBindViewHolder(holder: DetailMixerVH, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailMixerVH {
        return DetailMixerVH(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_type_detail,
                parent, false
            )
        )
    }

    inner class DetailMixerVH(
        private val binding: ImageBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(mixerModel: MixerModel) {
            val clickListener =
                View.OnClickListener {
                    onClick(mixerModel)
                }
            // Each bind replaces the listener from the item this recycled holder showed before, so
            // a tap always reports the model bound most recently.
            itemView.setOnClickListener(clickListener)
            Glide
                .with(itemView.context)
                .asDrawable()
                .dontAnimate()
                .load(Uri.parse("file:///android_asset/Emoji/${mixerModel.emojiUnicode}.png"))
                .into(binding.imageView)
        }
    }
}
