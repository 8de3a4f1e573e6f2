/*
 * Holds an ImageView, a LinearLayoutCompat, a TextView and a plain View from one layout as public
 * final fields. It also offers a static inflate that builds the binding for the item_type layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public abstract class ImageLinearTextBaseBinding extends NoVariableBinding {

    /**
     * Set to 0 in the static block, which keeps it from being a compile-time constant that other
     * classes would inline.
     */
    public static final int NO_FLAGS;
    public final ImageView icon;
    public final LinearLayoutCompat container;
    public final TextView label;
    public final View view4;

    static {
        NO_FLAGS = 0;
    }

    public ImageLinearTextBaseBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
            LinearLayoutCompat container, TextView label, View view4) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.view4 = view4;
    }

    /**
     * The caller chooses T and nothing checks it here. If DataBindingUtil returns a binding that
     * is not a T, a ClassCastException is thrown where the result is assigned. attachToParent
     * decides whether the inflated root is added to parent at once.
     */
    public static <T extends ImageLinearTextBaseBinding> T inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.item_type, parent, attachToParent);
    }
}
