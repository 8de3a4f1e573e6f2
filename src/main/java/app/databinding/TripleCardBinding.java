/*
 * Abstract holder for three ConstraintLayout cards and an included-layout binding, each stored
 * once in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public abstract class TripleCardBinding extends NoVariableBinding {
  public final ConstraintLayout cardOne;

  public final ConstraintLayout btnRate;

  public final ConstraintLayout cardTwo;

  public final IncludedLayoutBinding includedLayout;

  public TripleCardBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout cardOne,
      ConstraintLayout cardThree, ConstraintLayout cardTwo,
      IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    this.cardOne = cardOne;
    // The cardThree argument is stored as btnRate, so the three same-typed cards must be passed in
    // the order one, three, two.
    this.btnRate = cardThree;
    this.cardTwo = cardTwo;
    this.includedLayout = includedLayout;
  }
}
