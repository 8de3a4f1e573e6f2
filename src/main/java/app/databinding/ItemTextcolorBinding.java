/*
 * Wraps one colour swatch. The constructor keeps the swatch view and the selection view, and
 * inflate lets DataBindingUtil build the binding for item_textcolor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_textcolor: a colour swatch and its selection ring. */
public final class ItemTextcolorBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final View colorView;
    /**
     * Both are plain Views, so the colour and the selection show through whatever background or
     * visibility the caller sets, never through this binding.
     */
    public final View selectedView;

    public ItemTextcolorBinding(DataBindingComponent bindingComponent, View root, View colorView, View selectedView) {
        super(bindingComponent, root);
        this.colorView = colorView;
        this.selectedView = selectedView;
    }

    public static ItemTextcolorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_textcolor, parent, attachToParent);
    }
}
