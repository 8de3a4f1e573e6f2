package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import U0.a_2;

/**
 * Holds references only and has no dirty flags. getRoot returns rootView, not imageView.
 */
public final class RootImageBinding implements a_2 {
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
