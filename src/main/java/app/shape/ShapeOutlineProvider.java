/*
 * Supplies the view's outline from its shape drawable, sized to its destination rectangle, and
 * leaves the outline untouched until a shape appearance model is set.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

// ViewOutlineProvider that outlines with the shape drawable's outline.
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View theView, Outline outline) {
        if (view.shapeAppearanceModel == null) return;

        // The drawable is built once from the model current at that call and reused on every later
        // call.
        if (view.shadowDrawable == null) view.shadowDrawable = new MaterialShapeDrawable(view.shapeAppearanceModel);

        // Rounding into the bounds field gives integer bounds without allocating a new Rect on
        // each outline pass.
        view.destination.round(bounds);

        view.shadowDrawable.setBounds(bounds);
        view.shadowDrawable.getOutline(outline);
    }
}
