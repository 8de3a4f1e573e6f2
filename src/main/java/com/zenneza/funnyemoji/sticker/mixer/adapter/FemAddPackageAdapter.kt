/*
 * Shows packages as icon-and-label rows with a checkmark on the selected ones, and passes taps on
 * the icon to a listener set from outside. Both DiffUtil checks return false, so each new item is
 * treated as distinct from every old one and all rows are rebound on each submitted list.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import app.databinding.IconLabelBinding
import viewext.hide
import viewext.show
import listener.ItemClickListener

class FemAddPackageAdapter :
    ListAdapter<PackageModel, FemAddPackageAdapter.PackageVH>(
        object : DiffUtil.ItemCallback<PackageModel>() {
            override fun areContentsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
                return false
            }
        }) {

    // This must be set through setOnItemClickListener before any row binds, because
    // onBindViewHolder asserts that it is non-null.
    private var onItemClick: ItemClickListener? = null

    override fun onBindViewHolder(holder: PackageVH, position: Int) {
        val item = getItem(position)
        holder.bindData(item, onItemClick!!)
    }

    fun setOnItemClickListener(onItemClick: ItemClickListener) {
        this.onItemClick = onItemClick
    }


    inner class PackageVH(private val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(packageModel: PackageModel, onItemClick: ItemClickListener) {
            // At bind time the checkmark follows the model's isSelected flag.
            if (packageModel.isSelected) {
                binding.imgSelected.show()
            } else {
                binding.imgSelected.hide()
            }
            Glide.with(itemView.context).load(packageModel.url).into(binding.iconOne)
            binding.labelText.text = packageModel.name
            // After the listener runs, the checkmark is redrawn from isSelected, so a change the
            // listener makes to this model's flag shows at once without a rebind.
            binding.iconOne.setOnClickListener {
                onItemClick.onClick(packageModel)
                if (packageModel.isSelected) {
                    binding.imgSelected.show()
                } else {
                    binding.imgSelected.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageVH {
        return PackageVH(
            IconLabelBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
