/*
 * Holds three LinearLayoutCompat containers of one layout as public final fields, plus a NO_FLAGS
 * constant equal to 0, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public abstract class ThreeLayoutBaseBinding extends NoVariableBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NO_FLAGS;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat centerLayout;
    public final LinearLayoutCompat rightLayout;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The three layouts share a type, so only argument order decides which becomes left, center or
     * right.
     */
    public ThreeLayoutBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat leftLayout,
            LinearLayoutCompat centerLayout, LinearLayoutCompat rightLayout) {
        super(bindingComponent, root, 0);
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
    }
}
