package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import a0.b_2;

/**
 * Five keys map to indices 2 through 6. The last key also appears in ImageGridItemBinding at index
 * 11. The constructor does not read the table.
 */
public final class ActionBarItemBinding extends ActionBarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297005, 2);
    sViewsWithIds.put(2131296618, 3);
    sViewsWithIds.put(2131297311, 4);
    sViewsWithIds.put(2131296465, 5);
    sViewsWithIds.put(2131296998, 6);
  }

  /**
   * Zero until L() runs, because the constructor leaves it unset.
   */
  public long mDirtyFlags;

  public ActionBarItemBinding(b_2 bindingComponent, View root, ConstraintLayout rootLayout,
      ImageView imageView, FrameLayout frameOne, FrameLayout frameTwo,
      ActionBarIncludeBinding includedLayout, AppCompatButton actionButton) {
    super(bindingComponent, root, rootLayout, imageView, frameOne, frameTwo, includedLayout,
        actionButton);
  }

  @Override
  public final void L() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // O() runs outside the lock.
    O();
  }

  @Override
  public final boolean J() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void G() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
