/*
 * Lists banners through data binding and reports the id of a tapped banner to the onClick callback
 * given at construction. DiffUtil matches banners by id and compares their contents with equals.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.model.Banner
import app.databinding.TitleBannerBinding
import viewext.debounceClick

class FemBannerAdapter(private val onClick: (Int) -> Unit) :
  ListAdapter<Banner, FemBannerAdapter.BannerVH>(
    object : DiffUtil.ItemCallback<Banner>() {
      /**
       * A banner is the same item by id, and unchanged when all its fields are equal.
       */
      override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
        return oldItem == newItem
      }

      override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
        return oldItem.id == newItem.id
      }
    }) {

  override fun onBindViewHolder(holder: BannerVH, position: Int) {
    // A null entry at this position is skipped, which leaves the recycled row showing whatever it
    // last bound.
    if (getItem(position) != null) {
      holder.bindData(getItem(position))
    }
  }

  inner class BannerVH(private val binding: TitleBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(banner: Banner) {
      binding.data = banner
      // A TextView with marquee ellipsizing scrolls its text only while it is selected.
      binding.subtitleText.isSelected = true
      // The click reports only the banner's id, and 1200 is passed to debounceClick.
      itemView.debounceClick(1200) {
        onClick(banner.id)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
    return BannerVH(
      TitleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }
}
