/*
 * Concrete binding for TwoTextBaseBinding. The constructor forwards two TextViews in order, and
 * rebind state is one long under the instance lock. invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0 without changing either text.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TwoTextBinding extends TwoTextBaseBinding {

    /**
     * Two ids, in slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_00ce, 1);
        sViewsWithIds.put(R.id.view_00e1, 2);
    }

    public TwoTextBinding(DataBindingComponent bindingComponent, View root, TextView firstTextView,
            TextView secondTextView) {
        super(bindingComponent, root, firstTextView, secondTextView);
    }

    @Override
    public final void executeBindings() {
        // The lock keeps this reset from interleaving with a concurrent invalidateAll.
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
            // Written before requestRebind so the pending state is visible when the rebind is
            // scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
