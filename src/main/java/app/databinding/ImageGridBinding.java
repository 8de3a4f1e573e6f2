/*
 * Abstract base holding the mixer screen's views, handed in by a constructor whose parameter names
 * differ from the fields. layout becomes adContainer, listOne and listTwo become rcvType and
 * rcvDetail, and imageOne to imageFive become tv1, tv2, v1, v2 and imgResult in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_mixer: the banner frame, the type tabs and the emoji grid, the header, the
 * two slots with their hints, and the mix.
 */
public abstract class ImageGridBinding extends NoVariableBinding {
  public final FrameLayout adContainer;
  public final RecyclerView rcvType;
  public final RecyclerView rcvDetail;
  public final IncludedLayoutBinding header;
  public final ImageView tv1;
  public final ImageView tv2;
  public final ImageView v1;
  public final ImageView v2;
  public final ImageView imgResult;

  public ImageGridBinding(DataBindingComponent bindingComponent, View root, FrameLayout layout,
      RecyclerView listOne, RecyclerView listTwo, IncludedLayoutBinding includedLayout,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive) {
    // Zero local fields, so nothing is observed and setVariable refuses every variable.
    super(bindingComponent, root, 0);
    this.adContainer = layout;
    this.rcvType = listOne;
    this.rcvDetail = listTwo;
    this.header = includedLayout;
    this.tv1 = imageOne;
    this.tv2 = imageTwo;
    this.v1 = imageThree;
    this.v2 = imageFour;
    this.imgResult = imageFive;
  }
}
