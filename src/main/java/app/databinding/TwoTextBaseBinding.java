/*
 * Holds two TextViews of one layout as public final fields set once by the constructor, with no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TwoTextBaseBinding extends NoVariableBinding {

    public final TextView firstText;
    public final TextView secondText;

    /**
     * Both arguments are TextViews, so their order alone decides which is firstText and which is
     * secondText.
     */
    public TwoTextBaseBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
