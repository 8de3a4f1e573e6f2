package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import a0.b_2;
import a0.f_2;

public abstract class PagerBinding extends f_2 {
  public final DotsIndicator dotsIndicator;

  public final FrameLayout frameLayout;

  public final ViewPager2 pager;

  public final TextView titleText;

  /**
   * titleText comes before pager here, although the fields declare pager first. Subclasses must
   * follow the parameter order.
   */
  public PagerBinding(b_2 _bindingComponent, View _root, DotsIndicator dotsIndicator,
      FrameLayout frameLayout, TextView titleText, ViewPager2 pager) {
    super(_root, 0, _bindingComponent);
    this.dotsIndicator = dotsIndicator;
    this.frameLayout = frameLayout;
    this.pager = pager;
    this.titleText = titleText;
  }
}
