package app.list

import androidx.recyclerview.widget.RecyclerView
import binding.RootBinding

/**
 * Holds the adapter that created it, so binding goes back to that adapter.
 */
class BindingViewHolder(val adapter: BindingAdapter, val binding: RootBinding) : RecyclerView.ViewHolder(binding.root)
