/*
 * Abstract holder for a banner's title and subtitle TextViews, with a mutable mViewmodel field for
 * a Banner; the constructor sets only the two views and leaves mViewmodel null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.zenneza.funnyemoji.sticker.mixer.model.Banner;

import androidx.databinding.DataBindingComponent;

public abstract class TitleBannerBinding extends NoVariableBinding {
  public static final int VIEW_TAG = 0;

  public final TextView titleText;

  public Banner mViewmodel;

  public final TextView subtitleText;

  public TitleBannerBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
