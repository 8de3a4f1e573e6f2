package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the title, icon, subtitle and edit layout. It binds no variables, so executeBindings
 * only clears the flags.
 */
public final class TextImageEditBinding extends TextImageEditBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        // Six ids at indexes 1 to 6, more than the base's four view fields. Indexes follow this
        // table, not the field order.
        sViewsWithIds.put(2131296706, 1);
        sViewsWithIds.put(2131296434, 2);
        sViewsWithIds.put(2131297292, 3);
        sViewsWithIds.put(2131296587, 4);
        sViewsWithIds.put(2131296433, 5);
        sViewsWithIds.put(2131296464, 6);
    }

    public TextImageEditBinding(DataBindingComponent bindingComponent, View root, TextView titleTextView,
            ImageView imageView, TextView subtitleTextView, EditText editText) {
        super(bindingComponent, root, titleTextView, imageView, subtitleTextView, editText);
    }

    @Override
    public final void executeBindings() {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
