package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_suggest_shimmer, the placeholder row the sticker list shows while it loads. */
public abstract class SuggestItemBinding extends ViewDataBinding {
    protected SuggestItemBinding(View root, int fieldCount, Object bindingComponent) {
        super(bindingComponent, root, fieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
