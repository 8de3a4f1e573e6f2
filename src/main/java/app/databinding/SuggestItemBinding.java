/*
 * bindingComponent is cast to DataBindingComponent, so any other non-null type throws
 * ClassCastException when the binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_suggest_shimmer, the placeholder row the sticker list shows while it loads. */
public abstract class SuggestItemBinding extends SimpleBinding {
    protected SuggestItemBinding(View root, int fieldCount, Object bindingComponent) {
        super((DataBindingComponent) bindingComponent, root);
    }
}
