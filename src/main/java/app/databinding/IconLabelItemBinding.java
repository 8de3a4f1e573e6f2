package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import a0.b_2;

/**
 * Four keys map to indices 1 to 4, but the base holds only three views, so the table does not
 * match the fields one to one.
 */
public final class IconLabelItemBinding extends IconLabelBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296542, 1);
    sViewsWithIds.put(2131296664, 2);
    sViewsWithIds.put(2131297278, 3);
    sViewsWithIds.put(2131296679, 4);
  }

  /**
   * Defaults to 0, so J() stays false until L() runs.
   */
  public long mDirtyFlags;

  public IconLabelItemBinding(b_2 bindingComponent, View root, ImageView iconOne,
      ImageView iconTwo, TextView labelText) {
    super(bindingComponent, root, iconOne, iconTwo, labelText);
  }

  @Override
  public final void L() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
