/*
 * Concrete binding for TextBaseBinding with one TextView. Rebind state is a single long under the
 * instance lock: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it
 * without touching the text, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextOnlyBinding extends TextBaseBinding {

    /**
     * One id, in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_00e1, 1);
    }

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps the long from being torn by another thread.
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
            // The flag is set first, so hasPendingBindings is true by the time the rebind is
            // requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
