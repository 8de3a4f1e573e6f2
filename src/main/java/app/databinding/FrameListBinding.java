/*
 * Abstract holder for a layout with a FrameLayout, a RecyclerView and a nested included-layout
 * binding, each stored once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public abstract class FrameListBinding extends NoVariableBinding {
  public final FrameLayout frame;

  public final IncludedLayoutBinding includedLayout;

  public final RecyclerView recyclerList;

  public FrameListBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.includedLayout = includedLayout;
    this.recyclerList = recyclerList;
  }
}
