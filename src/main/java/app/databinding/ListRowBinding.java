package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import a0.b_2;
import a0.f_2;

/**
 * Same fields and constructor order as ToolbarRowBinding: buttonBar, recyclerList, then
 * includedLayout.
 */
public abstract class ListRowBinding extends f_2 {
  public final IncludedLayoutBinding includedLayout;

  public final LinearLayoutCompat buttonBar;

  public final RecyclerView recyclerList;

  public ListRowBinding(b_2 _bindingComponent, View _root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_root, 0, _bindingComponent);
    this.includedLayout = includedLayout;
    this.buttonBar = buttonBar;
    this.recyclerList = recyclerList;
  }
}
