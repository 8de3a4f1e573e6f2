/*
 * Shows DataRemoteModel images inflated from item_emoji through DataBindingUtil. Each row loads,
 * with Glide, a URL made from the base chosen by Constant.stateCallApi plus the model's link. A
 * debounced click hands the model to onClick. DiffUtil treats rows with the same name as one item
 * and compares their contents by equality.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant

import app.databinding.ItemEmojiBinding

import viewext.clickWithDebounce

class FemSuggestDetailAdapter(private val onClick: (DataRemoteModel) -> Unit) :
    ListAdapter<DataRemoteModel, FemSuggestDetailAdapter.ItemSuggestVH>(
        object : DiffUtil.ItemCallback<DataRemoteModel>() {
        override fun areContentsTheSame(oldItem: DataRemoteModel, newItem: DataRemoteModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: DataRemoteModel, newItem: DataRemoteModel): Boolean {
            // Two entries sharing a name count as the same row, so DiffUtil may match a new item
            // to the wrong old one.
            return oldItem.name == newItem.name
        }
    }) {
    override fun onBindViewHolder(holder: ItemSuggestVH, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSuggestVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemSuggestVH(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_emoji,
                parent,
                false
            )
        )
    }


    inner class ItemSuggestVH(private val binding: ItemEmojiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(dataRemoteModel: DataRemoteModel) {
            // The interval passed here is 800, shorter than the 1200 used for suggestion rows.
            itemView.clickWithDebounce(800) {
                onClick(dataRemoteModel)
            }
            // Same base selection as FemSuggestAdapter: Constant.host when stateCallApi is true,
            // otherwise Constant.hostBackup, with the link appended directly.
            val link =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + dataRemoteModel.link
            // Glide's into() replaces any earlier request on this ImageView, so a recycled row
            // does not show a late image from its previous item.
            Glide.with(binding.imageView.context).load(link).into(binding.imageView)
        }
    }
}
