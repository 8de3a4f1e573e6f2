package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameListBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final IncludedLayoutBinding includedLayout;

  public final RecyclerView recyclerList;

  /**
   * The order is frame, recyclerList, includedLayout, which is not the field declaration order.
   */
  public FrameListBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame,
      RecyclerView recyclerList, IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.includedLayout = includedLayout;
    this.recyclerList = recyclerList;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
