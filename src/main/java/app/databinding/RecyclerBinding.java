/*
 * Concrete binding for RecyclerBaseBinding. The constructor forwards seven views in order, and a
 * single long guarded by the instance lock tracks whether a rebind is pending. invalidateAll sets
 * it to 1 and schedules the rebind, executeBindings clears it without writing to the text field or
 * either list, and hasPendingBindings reports any non-zero value as pending.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class RecyclerBinding extends RecyclerBaseBinding {

    /**
     * Nine ids map to slots 1 to 9, filled by the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; invalidateAll is its only non-zero writer.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_0423, 1);
        sViewsWithIds.put(R.id.view_00b4, 2);
        sViewsWithIds.put(R.id.btn_text_done, 3);
        sViewsWithIds.put(R.id.view_00b9, 4);
        sViewsWithIds.put(R.id.edt_text, 5);
        sViewsWithIds.put(R.id.view_01d1, 6);
        sViewsWithIds.put(R.id.rcv_text_font, 7);
        sViewsWithIds.put(R.id.rcv_text_color, 8);
        sViewsWithIds.put(R.id.view_03fb, 9);
    }

    /**
     * listRecyclerView is stored as listView and gridRecyclerView as gridView, by position.
     */
    public RecyclerBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView titleTextView, ImageView iconImageView, EditText editText, RecyclerView listRecyclerView,
            RecyclerView gridRecyclerView, TextView footerTextView) {
        super(bindingComponent, root, imageView, titleTextView, iconImageView, editText, listRecyclerView,
                gridRecyclerView, footerTextView);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps a concurrent invalidateAll from producing a torn long.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns false only when the flag is exactly 0.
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
            // Written before requestRebind so the rebind is scheduled with the flag already set.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
