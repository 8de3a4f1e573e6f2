package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Nine keys map to indices 3 through 11, and indices 0 to 2 have no key. The constructor takes
 * resolved views and does not read this table.
 */
public final class CardBinding extends CardLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296716, 3);
    sViewsWithIds.put(2131297269, 4);
    sViewsWithIds.put(2131296452, 5);
    sViewsWithIds.put(2131296439, 6);
    sViewsWithIds.put(2131297283, 7);
    sViewsWithIds.put(2131296679, 8);
    sViewsWithIds.put(2131296444, 9);
    sViewsWithIds.put(2131297284, 10);
    sViewsWithIds.put(2131296680, 11);
  }

  /**
   * No constructor sets it, so it starts at 0 and hasPendingBindings() is false until invalidateAll() marks it.
   */
  public long mDirtyFlags;

  public CardBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, TextView captionText, ImageView iconFirst,
      ImageView iconSecond, FrameLayout badgeLayout, TextView subtitleText, TextView titleText,
      ConstraintLayout btnGetStarted) {
    super(bindingComponent, root, contentLayout, headerLayout, captionText, iconFirst, iconSecond,
        badgeLayout, subtitleText, titleText, btnGetStarted);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind() runs only after the lock is released.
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
