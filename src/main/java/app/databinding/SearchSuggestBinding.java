/*
 * Builds a search screen's binding from an inflated root and owns five nested bindings for shimmer
 * placeholder rows. The public constructor maps the view tree into a 13-slot array, with sIncludes
 * placing five item_suggest_shimmer bindings in slots 3 to 7. The private constructor casts the
 * slots, registers each child that is present and marks the binding dirty. invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() each act on this binding first
 * and then on the five children in order.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public final class SearchSuggestBinding extends SearchBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(17);
    // five shimmer placeholder layouts included into the view at index 1
    sIncludes.setIncludes(1,
        new String[] {"item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer", "item_suggest_shimmer"},
        new int[] {3, 4, 5, 6, 7},
        new int[] {R.layout.item_suggest_shimmer,
          R.layout.item_suggest_shimmer, R.layout.item_suggest_shimmer, R.layout.item_suggest_shimmer,
          R.layout.item_suggest_shimmer});
    // Id-mapped slots are 2 and 8 to 12; slots 3 to 7 belong to the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.view_014c, 8);
    sViewsWithIds.put(R.id.layout_shimmer, 9);
    sViewsWithIds.put(R.id.rcv, 10);
    sViewsWithIds.put(R.id.layout_empty, 11);
    sViewsWithIds.put(R.id.view_019c, 12);
  }

  public long mDirtyFlags;

  public final SuggestItemBinding firstItem;

  public final SuggestItemBinding secondItem;

  public final SuggestItemBinding thirdItem;

  public final SuggestItemBinding fourthItem;

  public final SuggestItemBinding fifthItem;

  public SearchSuggestBinding(View root) {
    // 13 is one more than the highest slot (12); passing sIncludes lets mapBindings put the
    // included rows into slots 3 to 7 as bindings.
    this(root, mapBindings(null, root, 13, sIncludes, sViewsWithIds));
  }

  private SearchSuggestBinding(View root, Object[] bindings) {
    // Slot 8 becomes the search EditText, 11 the empty layout, 9 the shimmer, 10 the list and 12
    // the back view; the toolbar in slot 2 is wrapped only when present, otherwise null.
    super(null, root, (EditText) bindings[8], (ConstraintLayout) bindings[11],
        (ShimmerFrameLayout) bindings[9], (RecyclerView) bindings[10],
        bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null, (View) bindings[12]);
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayoutCompat) bindings[1]).setTag(null);
    // setContainedBinding makes this binding the child's container, so rebind requests from the
    // child go through this parent.
    this.firstItem = (SuggestItemBinding) bindings[3];
    if (this.firstItem != null) {
         setContainedBinding(this.firstItem);
    }
    this.secondItem = (SuggestItemBinding) bindings[4];
    if (this.secondItem != null) {
         setContainedBinding(this.secondItem);
    }
    this.thirdItem = (SuggestItemBinding) bindings[5];
    if (this.thirdItem != null) {
         setContainedBinding(this.thirdItem);
    }
    this.fourthItem = (SuggestItemBinding) bindings[6];
    if (this.fourthItem != null) {
         setContainedBinding(this.fourthItem);
    }
    this.fifthItem = (SuggestItemBinding) bindings[7];
    if (this.fifthItem != null) {
         setContainedBinding(this.fifthItem);
    }
    setRootTag(root);
    // Comes last because invalidateAll() calls into all five children, so they must be assigned
    // first.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Children are marked after this binding's own flag and before requestRebind().
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    fourthItem.invalidateAll();
    fifthItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent's own flag is checked first, then each child in turn; the first child with
    // pending work ends the search.
    if (firstItem.hasPendingBindings()) {
        return true;
    }
    if (secondItem.hasPendingBindings()) {
        return true;
    }
    if (thirdItem.hasPendingBindings()) {
        return true;
    }
    if (fourthItem.hasPendingBindings()) {
        return true;
    }
    if (fifthItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The superclass receives the owner before the children, so all six bindings end up with the
    // same LifecycleOwner.
    super.setLifecycleOwner(lifecycleOwner);
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
    thirdItem.setLifecycleOwner(lifecycleOwner);
    fourthItem.setLifecycleOwner(lifecycleOwner);
    fifthItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Own flags are cleared under the lock before the children. The children run through
    // executeBindingsOn: their own executePendingBindings would hand back to this running parent.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(fourthItem);
    executeBindingsOn(fifthItem);
  }
}
