/*
 * Concrete binding for TextImageEditBaseBinding. The constructor forwards four views in order, and
 * rebind state is one long kept under the instance lock. invalidateAll sets the long to 1 and asks
 * for a rebind, and executeBindings sets it back to 0 without changing the EditText or any other
 * view. hasPendingBindings treats any non-zero value as pending.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextImageEditBinding extends TextImageEditBaseBinding {

    /**
     * Six ids map to slots 1 to 6, while the constructor receives four views directly.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending; only invalidateAll writes a non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_01c2, 1);
        sViewsWithIds.put(R.id.view_00b2, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_014b, 4);
        sViewsWithIds.put(R.id.view_00b1, 5);
        sViewsWithIds.put(R.id.view_00d0, 6);
    }

    /**
     * The TextView arguments share a type, so their order must match the base class or the fields
     * are silently swapped.
     */
    public TextImageEditBinding(DataBindingComponent bindingComponent, View root, TextView titleTextView,
            ImageView imageView, TextView subtitleTextView, EditText editText) {
        super(bindingComponent, root, titleTextView, imageView, subtitleTextView, editText);
    }

    @Override
    public final void executeBindings() {
        // The reset is locked so it cannot interleave with the write in invalidateAll.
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
            // Stored before requestRebind so the pending state is visible when the rebind is
            // scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
