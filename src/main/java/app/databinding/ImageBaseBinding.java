package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a layout holding one ImageView. NO_FLAGS is 0, assigned in the static initializer.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS;
    public final ImageView imageView;

    static {
        NO_FLAGS = 0;
    }

    public ImageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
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
