/*
 * Concrete binding for a card layout whose nine views are held by CardLayoutBinding; it adds a
 * single dirty flag that drives the rebind cycle. invalidateAll() marks the flag and schedules a
 * rebind, hasPendingBindings() tests it, and executeBindings() resets it. Each of these takes the
 * lock on this instance.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class CardBinding extends CardLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine entries map view ids to slots 3 through 11; slots 0 to 2 have no entry in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_01cc, 3);
    sViewsWithIds.put(R.id.view_03f5, 4);
    sViewsWithIds.put(R.id.view_00c4, 5);
    sViewsWithIds.put(R.id.view_00b7, 6);
    sViewsWithIds.put(R.id.view_0403, 7);
    sViewsWithIds.put(R.id.view_01a7, 8);
    sViewsWithIds.put(R.id.view_00bc, 9);
    sViewsWithIds.put(R.id.view_0404, 10);
    sViewsWithIds.put(R.id.view_01a8, 11);
  }

  /**
   * No constructor sets it, so it starts at 0 and hasPendingBindings() is false until invalidateAll() marks it.
   */
  public long mDirtyFlags;

  public CardBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, TextView captionText, ImageView iconFirst,
      ImageView iconSecond, FrameLayout badgeLayout, TextView subtitleText, TextView titleText,
      ConstraintLayout btnGetStarted) {
    // Arguments go up in the order CardLayoutBinding expects. Several share a type (three
    // ConstraintLayouts, three TextViews, two ImageViews), so a swapped pair would still compile
    // but would land in the wrong fields.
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
      // No values are applied to the views afterwards, so a rebind only returns the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
