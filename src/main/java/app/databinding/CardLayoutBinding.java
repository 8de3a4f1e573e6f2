/*
 * Abstract holder for a card layout's views: three ConstraintLayouts, three TextViews, two
 * ImageViews and a FrameLayout. The constructor stores each in a public final field and leaves
 * dirty tracking and rebinding to subclasses such as CardBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public abstract class CardLayoutBinding extends NoVariableBinding {
  public final TextView captionText;

  public final ConstraintLayout contentLayout;

  public final FrameLayout badgeLayout;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ConstraintLayout headerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ConstraintLayout btnGetStarted;

  public CardLayoutBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, TextView captionText, ImageView iconFirst,
      ImageView iconSecond, FrameLayout badgeLayout, TextView subtitleText, TextView titleText,
      ConstraintLayout btnGetStarted) {
    super(_bindingComponent, _root, 0);
    // The fields are assigned in a different order from the parameters, but each parameter goes to
    // the field of the same name, so the order has no effect.
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.badgeLayout = badgeLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.btnGetStarted = btnGetStarted;
  }
}
