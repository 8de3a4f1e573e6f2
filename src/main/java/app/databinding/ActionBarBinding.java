/*
 * Abstract holder for an action-bar layout's views: a root ConstraintLayout, two FrameLayouts, an
 * option ImageView, an AppCompatButton and a nested binding for an included layout. The
 * constructor stores each view in a public final field, so the views stay fixed for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public abstract class ActionBarBinding extends NoVariableBinding {
  public final FrameLayout frameOne;

  public final ActionBarIncludeBinding includedLayout;

  public final AppCompatButton actionButton;

  public final FrameLayout frameTwo;

  public final ConstraintLayout rootLayout;

  public final ImageView btnOption;

  public ActionBarBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
      ImageView imageView, FrameLayout frameOne, FrameLayout frameTwo,
      ActionBarIncludeBinding includedLayout, AppCompatButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.frameOne = frameOne;
    this.includedLayout = includedLayout;
    this.actionButton = actionButton;
    this.frameTwo = frameTwo;
    this.rootLayout = rootLayout;
    // The parameter named imageView is the one kept as btnOption, so callers must pass the option
    // icon in that position.
    this.btnOption = imageView;
  }
}
