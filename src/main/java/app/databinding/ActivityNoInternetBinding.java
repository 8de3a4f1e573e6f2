/*
 * Wraps the layout root in a binding that exposes no named views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_no_internet: nothing in it is bound by name. */
public final class ActivityNoInternetBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;

    public ActivityNoInternetBinding(View root, int fieldCount, Object bindingComponent) {
        // The cast throws ClassCastException unless bindingComponent is null or a
        // DataBindingComponent.
        super((DataBindingComponent) bindingComponent, root);
    }
}
