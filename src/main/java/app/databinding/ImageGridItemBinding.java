/*
 * Concrete binding for a screen with a FrameLayout, two RecyclerViews, an included layout and five
 * ImageViews, all passed up to ImageGridBinding. It adds one dirty flag: invalidateAll() marks it
 * and requests a rebind, hasPendingBindings() tests it, and executeBindings() resets it, all under
 * a lock on the instance.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ImageGridItemBinding extends ImageGridBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven ids map to slots 1 to 11, including rcv_type_detail at 8 and rcv_type at 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view_01a6, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.v2, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.tv2, 6);
    sViewsWithIds.put(R.id.view_01cb, 7);
    sViewsWithIds.put(R.id.rcv_type_detail, 8);
    sViewsWithIds.put(R.id.rcv_type, 9);
    sViewsWithIds.put(R.id.view_0422, 10);
    sViewsWithIds.put(R.id.view_02e6, 11);
  }

  /**
   * Starts at 0. Only invalidateAll() sets it and only executeBindings() clears it.
   */
  public long mDirtyFlags;

  public ImageGridItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout layout,
      RecyclerView listOne, RecyclerView listTwo, IncludedLayoutBinding includedLayout,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive) {
    // Five ImageViews and two RecyclerViews share types, so the order must match
    // ImageGridBinding's constructor exactly; a swap would compile but wire the wrong view.
    super(bindingComponent, root, layout, listOne, listTwo, includedLayout, imageOne, imageTwo,
        imageThree, imageFour, imageFive);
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
      // Nothing else is bound, so after this hasPendingBindings() returns false until the next
      // invalidateAll().
      mDirtyFlags = 0;
    }
  }
}
