/*
 * Shows PackageModel rows, each with a marquee name, an image that Glide loads from its url, and a
 * more button. Both clicks leave through the constructor callbacks; the more button also passes
 * its own ImageView together with the model.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

import app.databinding.ItemPackageBinding

class FemPackageAdapter(
    private val onItemClick: (PackageModel) -> Unit,
    private val onMoreClick: (PackageModel, ImageView) -> Unit
) :
    ListAdapter<PackageModel, FemPackageAdapter.PackageVH>(
        object : DiffUtil.ItemCallback<PackageModel>() {
        /**
         * Since no old item ever matches a new one, DiffUtil never calls areContentsTheSame, and
         * each submitted list replaces every row.
         */
        override fun areItemsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onBindViewHolder(holder: PackageVH, i: Int) {
        val packageModel = getItem(i)
        holder.bindData(packageModel)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PackageVH {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return PackageVH(ItemPackageBinding.inflate(layoutInflater, viewGroup, false))
    }

    inner class PackageVH(private val binding: ItemPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(packageModel: PackageModel) {
            // Selecting the name is what starts marquee scrolling when the layout's TextView uses
            // marquee ellipsizing.
            binding.name.isSelected = true
            binding.name.text = packageModel.name

            Glide.with(itemView.context).load(packageModel.url).into(binding.image)

            itemView.setOnClickListener {
                onItemClick(packageModel)
            }

            binding.btnMore.setOnClickListener {
                onMoreClick(packageModel, binding.btnMore)
            }
        }
    }
}
