/*
 * Lists suggestion categories, one SuggestModel per row. Each row binds five image URLs, made from
 * a base address chosen by Constant.stateCallApi plus the model's first five links, and a label
 * built from the type. A debounced click reports that label and the raw type. DiffUtil treats rows
 * with the same type as one item and compares their contents by equality.
 */
package com.zenneza.funnyemoji.sticker.mixer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant

import app.databinding.ItemSuggestBinding

import viewext.clickWithDebounce

import java.util.Locale

class FemSuggestAdapter(
    private val onClick: (String, String) -> Unit
) :
    ListAdapter<SuggestModel, FemSuggestAdapter.SuggestVH>(object : DiffUtil.ItemCallback<SuggestModel>() {
        override fun areContentsTheSame(oldItem: SuggestModel, newItem: SuggestModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Two entries with the same type in one list share an identity, so DiffUtil may pair them
         * with the wrong old row.
         */
        override fun areItemsTheSame(oldItem: SuggestModel, newItem: SuggestModel): Boolean {
            return oldItem.type == newItem.type
        }
    }) {
    override fun onBindViewHolder(holder: SuggestVH, position: Int) {
        holder.bindData(getItem(position))
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setFilterList(l: List<SuggestModel>) {
        this.submitList(l)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SuggestVH(ItemSuggestBinding.inflate(layoutInflater, parent, false))
    }

    inner class SuggestVH(private val binding: ItemSuggestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(suggestModel: SuggestModel) {
            // links needs at least five entries, or indexing throws IndexOutOfBoundsException. The
            // base comes from Constant.host when stateCallApi is true and from Constant.hostBackup
            // otherwise, and each link is appended with no separator added.
            binding.link0 =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + suggestModel.links[0]
            binding.link1 =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + suggestModel.links[1]
            binding.link2 =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + suggestModel.links[2]
            binding.link3 =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + suggestModel.links[3]
            binding.link4 =
                (if (Constant.stateCallApi) Constant.host("http://primary-host.example") else  Constant.hostBackup("https://fallback-host.example") ) + suggestModel.links[4]

            binding.label.isSelected =true
            val suggestType : String = suggestModel.type
            // Example: type "funny_cat" becomes "funny cat" and then "Funny cat"; only the first
            // character is title-cased, using the English locale.
            val first: String = suggestType.replace("_"," ")
            binding.label.text =first.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }

            // The label text is read at click time, so onClick gets the displayed name together
            // with the raw type; the interval passed is 1200.
            itemView.clickWithDebounce(1200){
                onClick(binding.label.text.toString(), suggestModel.type)
            }
        }
    }
}
