/*
 * Shows Intro items by assigning each one to the row layout's intro variable, which decides what
 * is drawn. Rows have no click handling.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.model.Intro
import app.databinding.ItemIntroBinding

class FemIntroAdapter : ListAdapter<Intro, FemIntroAdapter.IntroVH>(
    object : DiffUtil.ItemCallback<Intro>() {
        /**
         * Every old item counts as the same as any new item and as unchanged. A new list of the
         * same length therefore dispatches no change to rows already bound.
         */
        override fun areItemsTheSame(oldItem: Intro, newItem: Intro): Boolean = true

        override fun areContentsTheSame(oldItem: Intro, newItem: Intro): Boolean = true
    }
) {
    override fun onBindViewHolder(holder: IntroVH, position: Int) {
        if (getItem(position) != null) {
            val intro = getItem(position)
            holder.bindData(intro)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroVH {
        return IntroVH(
            ItemIntroBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    // Nested rather than inner, because binding an Intro needs nothing from the adapter.
    class IntroVH(
        private val binding: ItemIntroBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(intro: Intro) {
            binding.intro = intro
        }
    }
}
