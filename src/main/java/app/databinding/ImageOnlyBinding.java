/*
 * Concrete image binding whose rebind calls BindingAdapters.loadImage on its ImageView with a null
 * argument whenever either of the two low dirty bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class ImageOnlyBinding extends ImageBaseBinding {

    public long mDirtyFlags;

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. An invalidateAll that arrives while
            // the image is loading sets a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 tests bits 0 and 1. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // load runs; with flags 0 it is skipped.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadImage(imageView, null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
