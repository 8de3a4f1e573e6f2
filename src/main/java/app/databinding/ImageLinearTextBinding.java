/*
 * Concrete binding for the ImageLinearTextBaseBinding views, with rebind state in one long guarded
 * by the instance lock. Its invalidateAll stores 2 rather than 1. executeBindings ignores that
 * value and only clears it, and hasPendingBindings treats every non-zero value the same.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public final class ImageLinearTextBinding extends ImageLinearTextBaseBinding {

    /**
     * Three ids, in slots 1 to 3, filled by the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 when nothing is pending; invalidateAll is the only method here that stores a
     * non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_0198, 1);
        sViewsWithIds.put(R.id.view_03fd, 2);
        sViewsWithIds.put(R.id.view_0421, 3);
    }

    public ImageLinearTextBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            LinearLayoutCompat linearLayoutCompat, TextView textView, View view) {
        super(bindingComponent, root, imageView, linearLayoutCompat, textView, view);
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock invalidateAll uses, so the two never interleave on this long.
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
            // The 2 is only ever compared with zero, so a pending state here behaves exactly like
            // the 1 used in the sibling bindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
