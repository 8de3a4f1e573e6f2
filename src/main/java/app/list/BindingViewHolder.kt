/*
 * Holds a row's view binding and the adapter that created it.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(val adapter: BindingAdapter, val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
