/*
 * Concrete frame-and-list binding with one dirty flag. invalidateAll() sets the flag to 0x1 and
 * requests a rebind, hasPendingBindings() reports it, and executeBindings() clears it, all under
 * this instance's lock.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class FrameListItemBinding extends FrameListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 2 and 4 are mapped by id; slots 0, 1 and 3 have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rcv, 4);
  }

  /**
   * The constructor leaves it at 0, so a fresh instance reports no pending bindings.
   */
  public long mDirtyFlags;

  public FrameListItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(bindingComponent, root, frame, recyclerList, includedLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
