package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingInflater;
import binding.DataBindingComponent;

/**
 * Base for two-TextView layouts. Fields are final and assigned once, in argument order.
 */
public abstract class TwoTextBaseBinding extends BindingInflater {

    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBaseBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
            TextView secondText) {
        super(root, 0, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
