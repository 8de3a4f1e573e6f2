/*
 * Builds a drawing and colour-picking screen's binding from an inflated root view. The public
 * constructor has mapBindings() walk the view tree into an 18-slot array, with sViewsWithIds
 * placing views in slots 2 to 17. The private constructor casts each slot to its view type for
 * ColorPickerBaseBinding, clears the tags it used, tags the root and marks the binding dirty.
 * After that, invalidateAll() sets the flag and requests a rebind, and executeBindings() resets
 * it.
 */
package app.databinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.raed.rasmview.RasmView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerBinding extends ColorPickerBaseBinding {
  // view ids mapped to their index in the bound views array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.view_01c6, 3);
    sViewsWithIds.put(R.id.view_041c, 4);
    sViewsWithIds.put(R.id.view_00d3, 5);
    sViewsWithIds.put(R.id.view_00bd, 6);
    sViewsWithIds.put(R.id.view_0418, 7);
    sViewsWithIds.put(R.id.view_03fd, 8);
    sViewsWithIds.put(R.id.view_01ce, 9);
    sViewsWithIds.put(R.id.view_00fd, 10);
    sViewsWithIds.put(R.id.view_0361, 11);
    sViewsWithIds.put(R.id.view_0362, 12);
    sViewsWithIds.put(R.id.view_01d3, 13);
    sViewsWithIds.put(R.id.view_0407, 14);
    sViewsWithIds.put(R.id.view_0363, 15);
    // For example, the view with id rasm_view lands in slot 16 and is passed up as the RasmView.
    sViewsWithIds.put(R.id.rasm_view, 16);
    sViewsWithIds.put(R.id.view_0417, 17);
  }

  public long mDirtyFlags;

  public ColorPickerBinding(View root) {
    // 18 is one more than the highest mapped slot (17); no DataBindingComponent and no included
    // layouts are given.
    this(root, mapBindings(null, root, 18, null, sViewsWithIds));
  }

  private ColorPickerBinding(View root, Object[] bindings) {
    // Each slot is cast directly to its expected type, so a view of another class at a mapped id
    // fails here with ClassCastException. The toolbar in slot 2 is wrapped by
    // IncludedLayoutBinding.bind only when present; otherwise that argument is null.
    super(null, root, (ImageView) bindings[6], (ImageView) bindings[5],
        (ColorPickerView) bindings[10], (LinearLayoutCompat) bindings[9],
        (LinearLayoutCompat) bindings[13], (FrameLayout) bindings[1], (RasmView) bindings[16],
        (AlphaSlideBar) bindings[11], (BrightnessSlideBar) bindings[12],
        (AppCompatSeekBar) bindings[15],
        bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null,
        (TextView) bindings[8], (TextView) bindings[14], (View) bindings[17], (View) bindings[7]);
    // -1 sets all 64 bits, but invalidateAll() below overwrites it with 0x1 before the constructor returns.
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.canvasFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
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
