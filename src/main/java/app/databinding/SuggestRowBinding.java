/*
 * Concrete list-row binding that keeps one dirty flag over the views held by ListRowBinding.
 * invalidateAll() sets the flag and requests a rebind, hasPendingBindings() reports it, and
 * executeBindings() clears it, each under this instance's lock.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class SuggestRowBinding extends ListRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Toolbar, rcv and layout_empty map to slots 1, 2 and 3, the same slots ListItemRowBinding
    // uses.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rcv, 2);
    sViewsWithIds.put(R.id.layout_empty, 3);
  }

  /**
   * Defaults to 0. Only invalidateAll() sets it nonzero and only executeBindings() clears it.
   */
  public long mDirtyFlags;

  public SuggestRowBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    // The arguments reach ListRowBinding, which stores buttonBar as layoutEmpty and recyclerList
    // as rcv.
    super(bindingComponent, root, buttonBar, recyclerList, includedLayout);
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
