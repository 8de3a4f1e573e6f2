/*
 * Holds one layers-sheet row, with every view passed to the public constructor rather than found
 * here. getRoot narrows its return type to ConstraintLayout, so callers need no cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_layer, one row of the layers sheet; FemLayerAdapter looks its views up. */
public final class ItemLayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView toggle;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    /**
     * A plain View rather than a subtype, so only generic View calls such as visibility apply to
     * it.
     */
    public final View divider;

    public ItemLayerBinding(ConstraintLayout rootView, ImageView toggle, ImageView thumbnail, TextView title,
            TextView subtitle, View divider) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
