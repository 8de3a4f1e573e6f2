/*
 * Item view holder whose view is the binding's rootLayout, cast to ConstraintLayout, so the cast
 * throws if the root is another type. It keeps the owning StickerAdapter and the binding for later
 * use.
 */
package sticker.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.E0_2;

import app.databinding.IncludedLayoutBinding;

public final class ItemViewHolder extends E0_2 {
    public final StickerAdapter adapter;
    public final IncludedLayoutBinding binding;

    public ItemViewHolder(StickerAdapter adapter, IncludedLayoutBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
