/*
 * View binding for a layout whose root is a ConstraintLayout holding one ImageView; getRoot()
 * hands back that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootImageBinding implements ViewBinding {
  public final ImageView imageView;

  public final ConstraintLayout rootView;

  public RootImageBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
