/*
 * Abstract base storing the confirm dialog's four TextViews from its constructor. It passes 0
 * local fields, so nothing is observed and no variable can be set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_confirm: its title, message and the two buttons. */
public abstract class QuadTextBindingBase extends NoVariableBinding {
    public final TextView btnNo;
    public final TextView btnYes;
    public final TextView message;
    public final TextView title;

    /**
     * All four parameters are TextViews, so argument order alone decides which view is the No
     * button.
     */
    protected QuadTextBindingBase(DataBindingComponent bindingComponent, View root, TextView btnNo, TextView btnYes,
            TextView message, TextView title) {
        super(bindingComponent, root, 0);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.message = message;
        this.title = title;
    }
}
