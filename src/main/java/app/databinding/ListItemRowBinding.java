/*
 * Concrete toolbar-row binding with a dirty flag over the button bar, list and included layout
 * kept by ToolbarRowBinding. invalidateAll() sets the flag and schedules a rebind,
 * hasPendingBindings() checks it, and executeBindings() clears it.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ListItemRowBinding extends ToolbarRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps toolbar to slot 1, rcv to slot 2 and layout_empty to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rcv, 2);
    sViewsWithIds.put(R.id.layout_empty, 3);
  }

  /**
   * No constructor sets it, so it starts at 0 and hasPendingBindings() reports clean until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public ListItemRowBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    // Arguments pass through in the parent's order: button bar, list, then included layout.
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
      // Resetting the flag is the only work a rebind does in this class.
      mDirtyFlags = 0;
    }
  }
}
