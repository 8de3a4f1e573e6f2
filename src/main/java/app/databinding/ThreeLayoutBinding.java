/*
 * Concrete binding for ThreeLayoutBaseBinding. The constructor forwards three layouts in order,
 * and rebind state is one long guarded by the instance lock. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it without writing to any layout, and
 * hasPendingBindings reports any non-zero value as pending.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public final class ThreeLayoutBinding extends ThreeLayoutBaseBinding {

    /**
     * Six ids map to slots 1 to 6, while the constructor receives three layouts directly.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; invalidateAll is the only method that sets it otherwise.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_00ba, 1);
        sViewsWithIds.put(R.id.view_03f3, 2);
        sViewsWithIds.put(R.id.view_00da, 3);
        sViewsWithIds.put(R.id.view_0406, 4);
        sViewsWithIds.put(R.id.view_00b8, 5);
        sViewsWithIds.put(R.id.view_03f1, 6);
    }

    public ThreeLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat leftLayout,
            LinearLayoutCompat centerLayout, LinearLayoutCompat rightLayout) {
        super(bindingComponent, root, leftLayout, centerLayout, rightLayout);
    }

    @Override
    public final void executeBindings() {
        // The locked reset pairs with the locked write in invalidateAll, so the long is never seen
        // half-written.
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
            // Set before requestRebind so the binding already reads as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
