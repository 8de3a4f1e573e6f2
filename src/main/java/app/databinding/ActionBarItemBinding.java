/*
 * Concrete action-bar binding that tracks one dirty flag over the views held by ActionBarBinding.
 * invalidateAll() sets the flag and asks for a rebind, hasPendingBindings() reports whether it is
 * still set, and executeBindings() clears it. All three touch the flag under the binding's own
 * monitor.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ActionBarItemBinding extends ActionBarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout view ids to slots in a bindings array; the slots run from 2 to 6, so an array
    // indexed by them needs at least 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_02ed, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.v_popup, 4);
    sViewsWithIds.put(R.id.view_00d1, 5);
    sViewsWithIds.put(R.id.view_02e6, 6);
  }

  /**
   * Zero until invalidateAll() runs, because the constructor leaves it unset.
   */
  public long mDirtyFlags;

  public ActionBarItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      ImageView imageView, FrameLayout frameOne, FrameLayout frameTwo,
      ActionBarIncludeBinding includedLayout, AppCompatButton actionButton) {
    super(bindingComponent, root, rootLayout, imageView, frameOne, frameTwo, includedLayout,
        actionButton);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind() runs outside the lock.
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
      // Nothing else is bound in this class, so a rebind amounts to resetting the flag to 0, after
      // which hasPendingBindings() returns false.
      mDirtyFlags = 0;
    }
  }
}
