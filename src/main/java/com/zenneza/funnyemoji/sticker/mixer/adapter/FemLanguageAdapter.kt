/*
 * Lists Language choices with one row highlighted. selectedItem holds the adapter position of that
 * row. A tap moves it to the tapped row, notifies both the old and new rows so they rebind with
 * the right styling, and then calls onClick. The highlight follows the position, not the language
 * id. If a new list reorders items, the highlight stays on the same position.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.model.Language
import app.databinding.ItemLanguageBinding

class FemLanguageAdapter(
    private val onClick: (Language) -> Unit
) : ListAdapter<Language, FemLanguageAdapter.LanguageVH>(
    object : DiffUtil.ItemCallback<Language>() {
        /**
         * Rows are matched by id and counted as changed when equals reports any difference.
         */
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean =
            oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        if (getItem(position) != null) {
            val language = getItem(position)
            holder.bindData(language, position)
        }
    }

    // Starts at 0, so the first row is drawn as selected until a tap or resetSelected changes it.
    private var selectedItem: Int = 0

    fun resetSelected() {
        // -1 matches no position, so rows bound after this draw as unselected. No notify is issued
        // here, so rows already on screen keep their look until they are bound again.
        selectedItem = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        return LanguageVH(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class LanguageVH(
        private val binding: ItemLanguageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click uses the holder's position at click time, which a moved row keeps up to date.
         */
        fun bindData(language: Language, position: Int) {
            itemView.setOnClickListener {
                // Example: with row 2 selected and row 5 tapped, old becomes 2 and selectedItem
                // becomes 5. Both rows are notified: row 5 rebinds as selected and row 2 as
                // unselected.
                val old = selectedItem
                selectedItem = adapterPosition
                // Notify that the entire row has changed
                notifyItemChanged(selectedItem)
                // Notify that the old selected item has changed too
                notifyItemChanged(old)
                // onClick runs after the highlight has moved, so the callback sees the new
                // selection already in place.
                onClick(language)
            }

            binding.language = language

            // The check uses the position passed at bind time, and this chooses between the
            // selected and the plain background, check icon and text colour.
            if (selectedItem == position) {
                binding.container.setBackgroundDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.bg_system_mess))
                binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_primary))
                binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_black_3))
            } else {
                binding.container.setBackgroundDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.bg_bubble_send))
                binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_check))
                binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_back_icon))
            }
        }
    }
}
