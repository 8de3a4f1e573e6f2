/*
 * Holds a font-sample row's one TextView, which the subclass passes in; this class neither
 * inflates nor looks up views, and it binds nothing itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_textfont: one font sample. */
public abstract class SingleTextBindingBase extends NoVariableBinding {
    public final TextView text;

    protected SingleTextBindingBase(DataBindingComponent bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }
}
