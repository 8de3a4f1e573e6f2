/*
 * Abstract holder for a row with a LinearLayoutCompat button bar, a RecyclerView and an
 * included-layout binding, each kept in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public abstract class ToolbarRowBinding extends NoVariableBinding {
  public final IncludedLayoutBinding includedLayout;

  public final LinearLayoutCompat buttonBar;

  public final RecyclerView recyclerList;

  public ToolbarRowBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    // ListRowBinding takes the same parameters but renames them; here each parameter keeps its own
    // name as a field.
    this.includedLayout = includedLayout;
    this.buttonBar = buttonBar;
    this.recyclerList = recyclerList;
  }
}
