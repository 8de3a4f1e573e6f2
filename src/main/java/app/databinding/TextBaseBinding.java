/*
 * Holds one TextView of a layout in the public final field titleText, set once by the constructor,
 * with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TextBaseBinding extends NoVariableBinding {

    public final TextView titleText;

    public TextBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
