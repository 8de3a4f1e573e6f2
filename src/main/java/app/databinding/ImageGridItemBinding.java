package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Eleven keys map to indices 1 through 11. Constructor arguments pass to ImageGridBinding in the
 * same order. The five ImageViews and the two RecyclerViews can be swapped without a compile
 * error.
 */
public final class ImageGridItemBinding extends ImageGridBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297238, 1);
    sViewsWithIds.put(2131296678, 2);
    sViewsWithIds.put(2131297301, 3);
    sViewsWithIds.put(2131297302, 4);
    sViewsWithIds.put(2131297256, 5);
    sViewsWithIds.put(2131297257, 6);
    sViewsWithIds.put(2131296715, 7);
    sViewsWithIds.put(2131297095, 8);
    sViewsWithIds.put(2131297090, 9);
    sViewsWithIds.put(2131297314, 10);
    sViewsWithIds.put(2131296998, 11);
  }

  /**
   * Starts at 0. Only invalidateAll() sets it and only executeBindings() clears it.
   */
  public long mDirtyFlags;

  public ImageGridItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout layout,
      RecyclerView listOne, RecyclerView listTwo, IncludedLayoutBinding includedLayout,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive) {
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
      mDirtyFlags = 0;
    }
  }
}
