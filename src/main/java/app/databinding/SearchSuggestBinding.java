package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import C.c_2;
import a0.f_2;

/**
 * Owns five SuggestItemBinding children, and its dirty, check, lifecycle and clear calls fan out
 * to all five.
 */
public final class SearchSuggestBinding extends SearchBinding {
  public static final c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The three slot-1 arrays must stay the same length, five here. The int array puts the
    // included views at binding indices 3 to 7, which are read below as firstItem to fifthItem.
    sIncludes = new c_2(17);
    // five shimmer placeholder layouts included into the view at index 1
    ((String[][]) sIncludes.b)[1] =
        new String[] {"item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer"};
    ((int[][]) sIncludes.c)[1] = new int[] {3, 4, 5, 6, 7};
    ((int[][]) sIncludes.d)[1] = new int[] {2131493017,
          2131493017, 2131493017, 2131493017,
          2131493017};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297238, 2);
    sViewsWithIds.put(2131296588, 8);
    sViewsWithIds.put(2131296722, 9);
    sViewsWithIds.put(2131297087, 10);
    sViewsWithIds.put(2131296713, 11);
    sViewsWithIds.put(2131296668, 12);
  }

  public long mDirtyFlags;

  public final SuggestItemBinding firstItem;

  public final SuggestItemBinding secondItem;

  public final SuggestItemBinding thirdItem;

  public final SuggestItemBinding fourthItem;

  public final SuggestItemBinding fifthItem;

  public SearchSuggestBinding(View root) {
    // 13 slots cover indices 0 through 12, and 12 is the highest index in sViewsWithIds.
    this(root, f_2.N(root, 13, sIncludes, sViewsWithIds));
  }

  private SearchSuggestBinding(View root, Object[] bindings) {
    super(null, root, (EditText) bindings[8], (ConstraintLayout) bindings[11],
        (ShimmerFrameLayout) bindings[9], (RecyclerView) bindings[10],
        bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null);
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayoutCompat) bindings[1]).setTag(null);
    // Each child that is present gets this binding in its k field.
    this.firstItem = (SuggestItemBinding) bindings[3];
    if (this.firstItem != null) {
         this.firstItem.k = this;
    }
    this.secondItem = (SuggestItemBinding) bindings[4];
    if (this.secondItem != null) {
         this.secondItem.k = this;
    }
    this.thirdItem = (SuggestItemBinding) bindings[5];
    if (this.thirdItem != null) {
         this.thirdItem.k = this;
    }
    this.fourthItem = (SuggestItemBinding) bindings[6];
    if (this.fourthItem != null) {
         this.fourthItem.k = this;
    }
    this.fifthItem = (SuggestItemBinding) bindings[7];
    if (this.fifthItem != null) {
         this.fifthItem.k = this;
    }
    Q(root);
    L();
  }

  @Override
  public final void L() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Children are marked after this binding's own flag and before O().
    firstItem.L();
    secondItem.L();
    thirdItem.L();
    fourthItem.L();
    fifthItem.L();
    O();
  }

  @Override
  public final boolean J() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flag is checked before any child, and the method returns at the first
    // dirty one.
    if (firstItem.J()) {
        return true;
    }
    if (secondItem.J()) {
        return true;
    }
    if (thirdItem.J()) {
        return true;
    }
    if (fourthItem.J()) {
        return true;
    }
    if (fifthItem.J()) {
        return true;
    }
    return false;
  }

  @Override
  public final void P(u_2 lifecycleOwner) {
    // The same owner goes to the superclass first, then to each child in order.
    super.P(lifecycleOwner);
    firstItem.P(lifecycleOwner);
    secondItem.P(lifecycleOwner);
    thirdItem.P(lifecycleOwner);
    fourthItem.P(lifecycleOwner);
    fifthItem.P(lifecycleOwner);
  }

  @Override
  public final void G() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Own flags are cleared under the lock before the children. The children get H(), not G().
    firstItem.H();
    secondItem.H();
    thirdItem.H();
    fourthItem.H();
    fifthItem.H();
  }
}
