/*
 * Holds four TextViews, an ImageView and a ScaleRatingBar of one layout as public final fields.
 * The constructor stores them once, and the class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.databinding.DataBindingComponent;

public abstract class RatingBaseBinding extends NoVariableBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final ScaleRatingBar ratingBar;
    public final TextView countText;
    public final TextView priceText;

    /**
     * Each argument is stored in the field of the same name, in the order given. A null argument
     * leaves that field null.
     */
    public RatingBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
            TextView subtitleText, ImageView iconView, ScaleRatingBar ratingBar, TextView countText,
            TextView priceText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.countText = countText;
        this.priceText = priceText;
    }
}
