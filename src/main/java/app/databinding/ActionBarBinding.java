package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import a0.b_2;
import a0.f_2;

public abstract class ActionBarBinding extends f_2 {
  public final FrameLayout frameOne;

  public final ActionBarIncludeBinding includedLayout;

  public final AppCompatButton actionButton;

  public final FrameLayout frameTwo;

  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  /**
   * Parameter order is rootLayout, imageView, frameOne, frameTwo, includedLayout, actionButton.
   * The two FrameLayouts can be swapped without a compile error. includedLayout is an
   * ActionBarIncludeBinding, not an IncludedLayoutBinding.
   */
  public ActionBarBinding(b_2 _bindingComponent, View _root, ConstraintLayout rootLayout,
      ImageView imageView, FrameLayout frameOne, FrameLayout frameTwo,
      ActionBarIncludeBinding includedLayout, AppCompatButton actionButton) {
    super(_root, 0, _bindingComponent);
    this.frameOne = frameOne;
    this.includedLayout = includedLayout;
    this.actionButton = actionButton;
    this.frameTwo = frameTwo;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }
}
