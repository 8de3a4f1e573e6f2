package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.databinding.DataBindingComponent;

/**
 * Keys map to indices 3 through 6. The constructor takes resolved views and does not read the
 * table.
 */
public final class PagerCardBinding extends PagerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_041c, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.dots_indicator, 5);
    sViewsWithIds.put(R.id.view_03ff, 6);
  }

  /**
   * The constructor leaves it unset, so it is zero until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public PagerCardBinding(DataBindingComponent bindingComponent, View root, DotsIndicator dotsIndicator,
      FrameLayout frameLayout, TextView titleText, ViewPager2 pager) {
    super(bindingComponent, root, dotsIndicator, frameLayout, titleText, pager);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Only the zero test matters here; the 0x1 bit that invalidateAll() sets is never tested on its own.
   */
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
