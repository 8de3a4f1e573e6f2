/*
 * Binding on IncludeBaseBinding with one id in its slot table. The constructor passes root, field
 * count and component straight up. A single long, read and written under the instance lock,
 * records whether a rebind is pending: invalidateAll sets it to 1 and schedules the rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

public final class IncludeSingleBinding extends IncludeBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero only between an invalidateAll and the next executeBindings.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_0336, 1);
    }

    public IncludeSingleBinding(View root, int fieldCount, Object bindingComponent) {
        super(root, fieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // The lock guards the long against torn writes from another thread calling invalidateAll.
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
            // Stored before requestRebind, so hasPendingBindings is already true when the rebind
            // is scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
