package app.databinding;

import android.view.View;
import android.widget.ImageView;

import binding.BindingInflater;
import binding.DataBindingComponent;

/**
 * Base for a layout holding one ImageView. NO_FLAGS is 0, assigned in the static initializer.
 */
public abstract class ImageBaseBinding extends BindingInflater {

    public static final int NO_FLAGS;
    public final ImageView imageView;

    static {
        NO_FLAGS = 0;
    }

    public ImageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
