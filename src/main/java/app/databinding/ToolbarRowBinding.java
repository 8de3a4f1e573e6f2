package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import a0.b_2;
import a0.f_2;

/**
 * Base for ListItemRowBinding. Subclasses pass views in constructor order, buttonBar then
 * recyclerList then includedLayout, not in field order.
 */
public abstract class ToolbarRowBinding extends f_2 {
  public final IncludedLayoutBinding includedLayout;

  public final LinearLayoutCompat buttonBar;

  public final RecyclerView recyclerList;

  public ToolbarRowBinding(b_2 _bindingComponent, View _root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_root, 0, _bindingComponent);
    this.includedLayout = includedLayout;
    this.buttonBar = buttonBar;
    this.recyclerList = recyclerList;
  }
}
