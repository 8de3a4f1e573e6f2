/*
 * Concrete binding for RatingBaseBinding. The constructor forwards six views unchanged, and rebind
 * state is one long kept under the instance lock. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings returns it to 0 without touching the rating bar or any other view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.databinding.DataBindingComponent;

public final class RatingBinding extends RatingBaseBinding {

    /**
     * Six ids map to slots 1 to 6, the same count as the views the constructor receives.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero while nothing is pending; only invalidateAll stores a non-zero value.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_019e, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.rating_bar, 4);
        sViewsWithIds.put(R.id.view_00d7, 5);
        sViewsWithIds.put(R.id.view_00be, 6);
    }

    /**
     * Argument order must match RatingBaseBinding, since the four TextViews share a type and a
     * swap would not be caught by the compiler.
     */
    public RatingBinding(DataBindingComponent bindingComponent, View root, TextView titleTextView,
            TextView subtitleTextView, ImageView imageView, ScaleRatingBar scaleRatingBar, TextView countTextView,
            TextView priceTextView) {
        super(bindingComponent, root, titleTextView, subtitleTextView, imageView, scaleRatingBar, countTextView,
                priceTextView);
    }

    @Override
    public final void executeBindings() {
        // The locked reset keeps this long from being torn by a concurrent invalidateAll.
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
        // Set before requestRebind so the binding already reads as pending.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
