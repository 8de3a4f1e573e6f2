package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public abstract class ButtonBarBinding extends NoVariableBinding {
  public final LinearLayoutCompat buttonOne;

  public final LinearLayoutCompat buttonTwo;

  public final LinearLayoutCompat buttonThree;

  public final LinearLayoutCompat buttonFour;

  public final FrameLayout frameLayout;

  public final RecyclerView recyclerList;

  public final IncludedLayoutBinding includedLayout;

  /**
   * The four buttons share one type, so only their position ties each one to its field, and a swap
   * compiles. includedLayout comes last.
   */
  public ButtonBarBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat buttonOne, LinearLayoutCompat buttonTwo,
      LinearLayoutCompat buttonThree, LinearLayoutCompat buttonFour,
      FrameLayout frameLayout, RecyclerView recyclerList,
      IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, 0);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.frameLayout = frameLayout;
    this.recyclerList = recyclerList;
    this.includedLayout = includedLayout;
  }
}
