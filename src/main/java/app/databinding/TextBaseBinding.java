package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingInflater;
import binding.DataBindingComponent;

/**
 * Base for a layout with a single title TextView. It passes 0 as the base's second argument.
 */
public abstract class TextBaseBinding extends BindingInflater {

    public final TextView titleText;

    public TextBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(root, 0, bindingComponent);
        this.titleText = titleText;
    }
}
