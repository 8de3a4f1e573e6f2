/*
 * A RecyclerView adapter over a mutable item list. Subclasses supply only bindItem, and holders
 * are inflated through the constructor's lambda without attaching to the parent. submitList
 * replaces all items, then redraws every row.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter(val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) :
    RecyclerView.Adapter<BindingViewHolder>() {

    val items = ArrayList<Any?>()

    final override fun getItemCount(): Int = items.size

    abstract fun bindItem(binding: ViewBinding, item: Any?, position: Int)

    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Binding goes through holder.adapter, the adapter that created the holder.
        holder.adapter.bindItem(holder.binding, this.items[position], position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(this, inflater.invoke(LayoutInflater.from(parent.context), parent, false))

    fun submitList(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

}
