/*
 * Concrete binding for ProfileBaseBinding. The constructor only forwards its four arguments, and
 * rebind state is one long guarded by the instance lock. A call to invalidateAll sets the long to
 * 1 and requests a rebind, whose executeBindings sets it back to 0 without writing to any view.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ProfileBinding extends ProfileBaseBinding {

    /**
     * Id-to-slot table with eleven entries in slots 1 to 11, filled once by the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending; invalidateAll is the only writer of a non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_01c5, 2);
        sViewsWithIds.put(R.id.view_017a, 3);
        sViewsWithIds.put(R.id.view_03ee, 4);
        sViewsWithIds.put(R.id.view_00b6, 5);
        sViewsWithIds.put(R.id.view_017c, 6);
        sViewsWithIds.put(R.id.view_03ea, 7);
        sViewsWithIds.put(R.id.view_00bb, 8);
        sViewsWithIds.put(R.id.view_017b, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.view_00bc, 11);
    }

    /**
     * Forwards the three TextViews and the included binding in the same order; the base class
     * decides which field each one lands in.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root, TextView titleTextView,
            TextView subtitleTextView, TextView dateTextView, IncludedLayoutBinding includedBinding) {
        super(bindingComponent, root, titleTextView, subtitleTextView, dateTextView, includedBinding);
    }

    @Override
    public final void executeBindings() {
        // Resetting under the lock pairs with the locked write in invalidateAll, so this long is
        // never read half-written.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True for any non-zero value, which here is only the 1 from invalidateAll.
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
            // The flag is set before requestRebind, so the scheduled pass sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
