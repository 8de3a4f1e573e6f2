package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import a0.b_2;
import a0.f_2;

public abstract class IconLabelBinding extends f_2 {
  public static final int VIEW_TAG = 0;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final TextView labelText;

  /**
   * The two ImageViews come first, and swapping them still compiles.
   */
  public IconLabelBinding(b_2 _bindingComponent, View _root,
      ImageView iconOne, ImageView iconTwo, TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
  }
}
