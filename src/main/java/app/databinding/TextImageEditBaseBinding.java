/*
 * Holds two TextViews, an ImageView and an EditText of one layout as public final fields, plus a
 * NO_FLAGS constant equal to 0. Its static inflate builds the binding for the dialog_new_package
 * layout without a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TextImageEditBaseBinding extends NoVariableBinding {

    /**
     * Given its value in the static block, so other classes read it at run time instead of
     * inlining it.
     */
    public static final int NO_FLAGS;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final EditText inputEdit;

    static {
        NO_FLAGS = 0;
    }

    public TextImageEditBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
            ImageView iconView, TextView subtitleText, EditText inputEdit) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.inputEdit = inputEdit;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * window or view. With a null parent, the root's own layout parameters from XML are not
     * applied.
     */
    public static TextImageEditBaseBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.dialog_new_package, null, false);
    }
}
