package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import a0.b_2;

/**
 * Keys map to indices 3 through 6. The constructor takes resolved views and does not read the
 * table.
 */
public final class PagerCardBinding extends PagerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297308, 3);
    sViewsWithIds.put(2131297319, 4);
    sViewsWithIds.put(2131296570, 5);
    sViewsWithIds.put(2131297279, 6);
  }

  /**
   * The constructor leaves it unset, so it is zero until L() runs.
   */
  public long mDirtyFlags;

  public PagerCardBinding(b_2 bindingComponent, View root, DotsIndicator dotsIndicator,
      FrameLayout frameLayout, TextView titleText, ViewPager2 pager) {
    super(bindingComponent, root, dotsIndicator, frameLayout, titleText, pager);
  }

  @Override
  public final void L() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    O();
  }

  /**
   * Only the zero test matters here; the 0x1 bit that L() sets is never tested on its own.
   */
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
