/*
 * Concrete icon-and-label binding that adds a dirty flag around the three views held by
 * IconLabelBinding. invalidateAll() sets the flag and schedules a rebind, hasPendingBindings()
 * reads it, and executeBindings() clears it, each inside synchronized(this).
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class IconLabelItemBinding extends IconLabelBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four ids map to slots 1 to 4; slot 0 has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_011e, 1);
    sViewsWithIds.put(R.id.view_0198, 2);
    sViewsWithIds.put(R.id.view_03fe, 3);
    sViewsWithIds.put(R.id.view_01a7, 4);
  }

  /**
   * Defaults to 0, so hasPendingBindings() stays false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public IconLabelItemBinding(DataBindingComponent bindingComponent, View root, ImageView iconOne,
      ImageView iconTwo, TextView labelText) {
    super(bindingComponent, root, iconOne, iconTwo, labelText);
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
      // Only the flag is reset; this class applies no values to its views during a rebind.
      mDirtyFlags = 0;
    }
  }
}
