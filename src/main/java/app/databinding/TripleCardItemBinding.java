/*
 * Concrete three-card binding that adds a dirty flag to the views held by TripleCardBinding.
 * invalidateAll() sets the flag and schedules a rebind, hasPendingBindings() checks it, and
 * executeBindings() clears it, all under synchronized(this).
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class TripleCardItemBinding extends TripleCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten ids map to slots 1 to 10, starting with toolbar at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view_00da, 2);
    sViewsWithIds.put(R.id.view_01a0, 3);
    sViewsWithIds.put(R.id.view_019a, 4);
    sViewsWithIds.put(R.id.view_00d7, 5);
    sViewsWithIds.put(R.id.view_019f, 6);
    sViewsWithIds.put(R.id.view_0199, 7);
    sViewsWithIds.put(R.id.view_00d4, 8);
    sViewsWithIds.put(R.id.view_01a1, 9);
    sViewsWithIds.put(R.id.view_019b, 10);
  }

  /**
   * Starts at 0. invalidateAll() sets 0x1 and executeBindings() restores 0, and hasPendingBindings() follows those two calls.
   */
  public long mDirtyFlags;

  public TripleCardItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout cardOne,
      ConstraintLayout cardThree, ConstraintLayout cardTwo,
      IncludedLayoutBinding includedLayout) {
    // The argument order is cardOne, cardThree, cardTwo, matching the parent, which stores
    // cardThree as btnRate.
    super(bindingComponent, root, cardOne, cardThree, cardTwo, includedLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit ever set here, and any nonzero value counts as pending.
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
