/*
 * Concrete binding on IncludeBaseBinding that forwards its three constructor arguments unchanged
 * and keeps a dirty flag under the instance lock. invalidateAll sets the flag to 1 and asks for a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

public final class IncludeItemBinding extends IncludeBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; only invalidateAll writes a non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_00d0, 1);
    }

    public IncludeItemBinding(View root, int fieldCount, Object bindingComponent) {
        super(root, fieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Writes no view, so a rebind only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the binding already reads as pending when the rebind is
            // scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
