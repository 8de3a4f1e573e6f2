package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import a0.b_2;
import a0.f_2;

public abstract class TripleCardBinding extends f_2 {
  public final ConstraintLayout cardOne;

  public final ConstraintLayout cardThree;

  public final ConstraintLayout cardTwo;

  public final IncludedLayoutBinding includedLayout;

  /**
   * The order is cardOne, cardThree, cardTwo. All three are ConstraintLayouts, so passing them in
   * one-two-three order compiles but swaps two fields.
   */
  public TripleCardBinding(b_2 _bindingComponent, View _root, ConstraintLayout cardOne,
      ConstraintLayout cardThree, ConstraintLayout cardTwo,
      IncludedLayoutBinding includedLayout) {
    super(_root, 0, _bindingComponent);
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.includedLayout = includedLayout;
  }
}
