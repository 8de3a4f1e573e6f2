package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.zenneza.funnyemoji.sticker.mixer.model.Banner;

import a0.b_2;
import a0.f_2;

public abstract class TitleBannerBinding extends f_2 {
  public static final int VIEW_TAG = 0;

  public final TextView titleText;

  /**
   * The constructor does not set it, so it is null until assigned.
   */
  public Banner mViewmodel;

  public final TextView subtitleText;

  public TitleBannerBinding(b_2 _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
