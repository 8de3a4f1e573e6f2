/*
 * Concrete binding over QuadTextBindingBase whose constructor forwards four TextViews in order.
 * Rebind state is one long that invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings reads. Each of these steps happens under the instance lock.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class QuadTextBinding extends QuadTextBindingBase {

    /**
     * Four ids, in slots 1 to 4, filled by the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_03f2, 2);
        sViewsWithIds.put(R.id.view_00ce, 3);
        sViewsWithIds.put(R.id.view_00e1, 4);
    }

    public QuadTextBinding(DataBindingComponent bindingComponent, View root, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(bindingComponent, root, firstTextView, secondTextView, thirdTextView, fourthTextView);
    }

    @Override
    protected void executeBindings() {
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested after the flag is set, so hasPendingBindings is true when the rebind is
        // scheduled.
        requestRebind();
    }
}
