/*
 * Concrete binding for the views declared in ComplexBaseBinding, with rebind state kept in one
 * long guarded by the instance lock. invalidateAll sets the long to 1 and requests a rebind.
 * hasPendingBindings reports whether it is non-zero. executeBindings sets it back to 0 and writes
 * to no view.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public final class ComplexBinding extends ComplexBaseBinding {

    /**
     * Static table from view id to binding slot, filled once by the static block; here the slots
     * run from 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending. Only invalidateAll in this class stores a non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_0402, 1);
        sViewsWithIds.put(R.id.view_00b2, 2);
        sViewsWithIds.put(R.id.view_0198, 3);
        sViewsWithIds.put(R.id.view_01c2, 4);
        sViewsWithIds.put(R.id.view_00ba, 5);
        sViewsWithIds.put(R.id.view_00da, 6);
        sViewsWithIds.put(R.id.view_00ae, 7);
        sViewsWithIds.put(R.id.view_03eb, 8);
        sViewsWithIds.put(R.id.view_00af, 9);
        sViewsWithIds.put(R.id.view_03ec, 10);
    }

    public ComplexBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat leftLayoutCompat,
            LinearLayoutCompat rightLayoutCompat, ImageView avatarImageView, LinearLayout topLinearLayout,
            LinearLayout bottomLinearLayout, ImageView badgeImageView, TextView nameTextView,
            TextView detailTextView) {
        super(bindingComponent, root, leftLayoutCompat, rightLayoutCompat, avatarImageView, topLinearLayout,
                bottomLinearLayout, badgeImageView, nameTextView, detailTextView);
    }

    @Override
    public final void executeBindings() {
        // A long write is not guaranteed atomic in Java, so the lock keeps a concurrent
        // invalidateAll and this reset from seeing a torn value.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any non-zero value, such as the 1 stored by invalidateAll, and false
        // once executeBindings has reset it to 0.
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
        // Called outside the lock, after the flag is set, so hasPendingBindings already reports
        // true when the rebind is scheduled.
        requestRebind();
    }
}
