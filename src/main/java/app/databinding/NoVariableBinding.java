/*
 * Base for bindings with nothing to observe or set. onFieldChange and setVariable both return
 * false for every input, and the local field count is passed up unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part of a generated binding whose layout declares no variables and observes no fields:
 * nothing to set and nothing to watch.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    protected NoVariableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
