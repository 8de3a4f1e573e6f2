/*
 * Concrete binding for SingleTextBindingBase with one TextView. It offers a static inflate for the
 * item_textfont layout and keeps rebind state in one long under the instance lock. invalidateAll
 * sets the long to 1 and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBinding extends SingleTextBindingBase {

    /**
     * Inflates item_textfont through DataBindingUtil. Returning the result as SingleTextBinding
     * inserts a checked cast, so a different binding type for that layout fails here with
     * ClassCastException.
     */
    public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.item_textfont, parent, attachToParent);
    }


    /**
     * One id, in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero only between an invalidateAll and the next executeBindings.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.view_03e7, 1);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    protected void executeBindings() {
        // Writes no view; the TextView keeps its current text across rebinds.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Set under the lock, then requestRebind is called outside it, so the flag is visible
        // before the rebind is scheduled.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
