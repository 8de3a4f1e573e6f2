/*
 * Abstract holder for a list row's views: an included-layout binding, a LinearLayoutCompat and a
 * RecyclerView, each stored once in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public abstract class ListRowBinding extends NoVariableBinding {
  public final IncludedLayoutBinding includedLayout;

  public final LinearLayoutCompat layoutEmpty;

  public final RecyclerView rcv;

  public ListRowBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat buttonBar,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    this.includedLayout = includedLayout;
    // The buttonBar argument is kept as layoutEmpty, and recyclerList is kept as rcv.
    this.layoutEmpty = buttonBar;
    this.rcv = recyclerList;
  }
}
