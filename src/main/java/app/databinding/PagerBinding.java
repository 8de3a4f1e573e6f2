/*
 * Abstract holder for a paged screen: a ViewPager2 with a DotsIndicator, a FrameLayout and a title
 * TextView, each kept in a public final field set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.databinding.DataBindingComponent;

public abstract class PagerBinding extends NoVariableBinding {
  public final DotsIndicator dotsIndicator;

  public final FrameLayout frameLayout;

  public final ViewPager2 pager;

  public final TextView titleText;

  public PagerBinding(DataBindingComponent _bindingComponent, View _root, DotsIndicator dotsIndicator,
      FrameLayout frameLayout, TextView titleText, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.dotsIndicator = dotsIndicator;
    this.frameLayout = frameLayout;
    this.pager = pager;
    this.titleText = titleText;
  }
}
