package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the eight-view layout. It binds no variables, so every rebind only resets
 * mDirtyFlags.
 */
public final class ComplexBinding extends ComplexBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        // Ten ids at indexes 1 to 10, two more than the base's view fields. Several of these ids
        // appear in the ThreeLayoutBinding, TextImageEditBinding and ImageLinearTextBinding tables
        // under other indexes.
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131296434, 2);
        sViewsWithIds.put(2131296664, 3);
        sViewsWithIds.put(2131296706, 4);
        sViewsWithIds.put(2131296442, 5);
        sViewsWithIds.put(2131296474, 6);
        sViewsWithIds.put(2131296430, 7);
        sViewsWithIds.put(2131297259, 8);
        sViewsWithIds.put(2131296431, 9);
        sViewsWithIds.put(2131297260, 10);
    }

    /**
     * Arguments go to the base unchanged and in the same order.
     */
    public ComplexBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat leftLayoutCompat,
            LinearLayoutCompat rightLayoutCompat, ImageView avatarImageView, LinearLayout topLinearLayout,
            LinearLayout bottomLinearLayout, ImageView badgeImageView, TextView nameTextView,
            TextView detailTextView) {
        super(bindingComponent, root, leftLayoutCompat, rightLayoutCompat, avatarImageView, topLinearLayout,
                bottomLinearLayout, badgeImageView, nameTextView, detailTextView);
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
