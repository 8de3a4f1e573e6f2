package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import a0.b_2;
import a0.f_2;

public abstract class FrameListBinding extends f_2 {
  public final FrameLayout frame;

  public final IncludedLayoutBinding includedLayout;

  public final RecyclerView recyclerList;

  /**
   * The order is frame, recyclerList, includedLayout, which is not the field declaration order.
   */
  public FrameListBinding(b_2 _bindingComponent, View _root, FrameLayout frame,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_root, 0, _bindingComponent);
    this.frame = frame;
    this.includedLayout = includedLayout;
    this.recyclerList = recyclerList;
  }
}
