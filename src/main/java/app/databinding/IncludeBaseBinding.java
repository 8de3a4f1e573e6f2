package app.databinding;

import android.view.View;

import binding.BindingInflater;

/**
 * Forwards root, fieldCount and bindingComponent unchanged, and adds no view fields.
 */
public abstract class IncludeBaseBinding extends BindingInflater {

    public IncludeBaseBinding(View root, int fieldCount, Object bindingComponent) {
        super(root, fieldCount, bindingComponent);
    }
}
