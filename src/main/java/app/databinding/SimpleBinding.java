/*
 * Gives a binding one dirty flag: invalidateAll marks it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it and then runs bindVariables once for each pending
 * mark.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * What the hand-written bindings share, as the data-binding compiler would write it in each: one
 * dirty flag and the rebind steps. A binding with a variable binds it in bindVariables.
 */
public abstract class SimpleBinding extends NoVariableBinding {
    public long dirtyFlags;

    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    protected void bindVariables() {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flag is read and cleared in one locked step, so an invalidateAll that arrives while
        // bindVariables runs sets it again and brings another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if (flags != 0) {
            bindVariables();
        }
    }
}
