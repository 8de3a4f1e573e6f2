/*
 * Section view holder that passes the binding's root to E0_2 and keeps the owning SectionAdapter
 * and the binding.
 */
package sticker.adapters;

import androidx.recyclerview.widget.E0_2;

import databinding.SectionBinding;

public final class SectionViewHolder extends E0_2 {
	public final SectionAdapter adapter;
	public final SectionBinding binding;

	public SectionViewHolder(SectionAdapter adapter, SectionBinding binding) {
		super(binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
