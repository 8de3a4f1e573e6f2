package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Forwards root, fieldCount and bindingComponent unchanged, and adds no view fields.
 */
public abstract class IncludeBaseBinding extends ViewDataBinding {

    public IncludeBaseBinding(View root, int fieldCount, Object bindingComponent) {
        super(bindingComponent, root, fieldCount);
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
