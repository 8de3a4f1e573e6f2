/*
 * Holds the single ImageView of a layout in a public final field and defines a NO_FLAGS constant
 * equal to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public abstract class ImageBaseBinding extends NoVariableBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and is read at run time instead of being inlined.
     */
    public static final int NO_FLAGS;
    public final ImageView imageView;

    static {
        NO_FLAGS = 0;
    }

    public ImageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
