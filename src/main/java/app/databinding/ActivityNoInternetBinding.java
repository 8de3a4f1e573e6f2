package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of activity_no_internet: nothing in it is bound by name. */
public final class ActivityNoInternetBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public ActivityNoInternetBinding(View root, int fieldCount, Object bindingComponent) {
        super(bindingComponent, root, fieldCount);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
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
