/*
 * Holds two ImageViews, two TextViews, an EditText and two RecyclerViews of one layout as public
 * final fields set once by the constructor. It also defines a NO_FLAGS constant equal to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public abstract class RecyclerBaseBinding extends NoVariableBinding {

    /**
     * Given its value in the static block, so it is not a compile-time constant and is read at run
     * time.
     */
    public static final int NO_FLAGS;
    public final ImageView imageView;
    public final TextView titleText;
    public final ImageView iconView;
    public final EditText inputEdit;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final TextView footerText;

    static {
        NO_FLAGS = 0;
    }

    /**
     * listView and gridView are both RecyclerViews, so a swap would compile. The fifth argument
     * becomes listView and the sixth becomes gridView.
     */
    public RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView titleText, ImageView iconView, EditText inputEdit, RecyclerView listView, RecyclerView gridView,
            TextView footerText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.inputEdit = inputEdit;
        this.listView = listView;
        this.gridView = gridView;
        this.footerText = footerText;
    }
}
