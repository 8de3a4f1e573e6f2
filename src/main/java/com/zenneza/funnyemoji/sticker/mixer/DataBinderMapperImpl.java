/*
 * Turns a layout resource id plus its inflated root view into a ViewDataBinding. A static
 * SparseIntArray maps each known layout id to a small case number, and getDataBinder switches on
 * that number. In each case it compares the root's tag with the string expected for that layout,
 * then builds the matching binding class, mostly from the slot array that mapBindings returns.
 * Each branch then clears tags, attaches the binding to the root, marks everything dirty and calls
 * invalidateAll. collectDependencies adds the base-adapters mapper; the multi-root overload,
 * getLayoutId and convertBrIdToString resolve nothing here.
 */
package com.zenneza.funnyemoji.sticker.mixer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

import app.databinding.ActionBarItemBinding;
import app.databinding.ActivityNoInternetBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.EmojiMixerBinding;
import app.databinding.ActivitySuggestBinding;
import app.databinding.BsNewPackageBinding;
import app.databinding.ActivityPermissionBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivitySuccessBinding;
import app.databinding.DialogAddToPackageBinding;
import com.airbnb.lottie.LottieAnimationView;
import app.databinding.CardBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.ComplexBinding;
import app.databinding.FrameListItemBinding;
import app.databinding.IconLabelItemBinding;
import app.databinding.ImageLinearTextBinding;
import app.databinding.ImageGridItemBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.IncludeItemBinding;
import app.databinding.IncludeSingleBinding;
import bindings.IncludedContentBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.ItemEmojiBinding;
import app.databinding.ItemIconBinding;
import app.databinding.ItemIntroBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.ItemPackageBinding;
import app.databinding.ItemSuggestBinding;
import app.databinding.ItemSuggestShimmerBinding;
import app.databinding.ItemTextcolorBinding;
import app.databinding.ListItemRowBinding;
import app.databinding.PagerCardBinding;
import app.databinding.ProfileBinding;
import app.databinding.QuadTextBinding;
import app.databinding.RatingBinding;
import app.databinding.RecyclerBinding;
import app.databinding.SearchSuggestBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SuggestRowBinding;
import app.databinding.ActionBarIncludeBinding;
import app.databinding.TextImageEditBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ThreeLayoutBinding;
import app.databinding.TripleCardItemBinding;
import app.databinding.TwoTextBinding;

/**
 * The data binding runtime calls this mapper with a layout id and the inflated root, and expects
 * either a binding or null; the class holds no instance state, so one instance can serve any
 * number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, valued by the case number used in getDataBinder's switch. It is public,
   * static and mutable, so a put from anywhere else would change which branch a layout reaches or
   * make an unmapped layout resolvable.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // An initial capacity of 43 holds the 42 entries put below without growing. SparseIntArray
    // keeps its keys sorted, so a lookup is a binary search however the puts are ordered.
    layoutIdToIndex = new SparseIntArray(43);
    // Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key; a layout
    // given 0 could not be told apart from an unmapped one by the greater-than-zero test in
    // getDataBinder.
    layoutIdToIndex.put(R.layout.activity_create, 1);
    layoutIdToIndex.put(R.layout.activity_draw, 2);
    layoutIdToIndex.put(R.layout.activity_interact, 3);
    layoutIdToIndex.put(R.layout.activity_intro, 4);
    layoutIdToIndex.put(R.layout.activity_language, 5);
    layoutIdToIndex.put(R.layout.activity_main, 6);
    layoutIdToIndex.put(R.layout.activity_mixer, 7);
    layoutIdToIndex.put(R.layout.activity_my_package_detail, 8);
    layoutIdToIndex.put(R.layout.activity_no_internet, 9);
    layoutIdToIndex.put(R.layout.activity_permission, 10);
    layoutIdToIndex.put(R.layout.activity_splash, 11);
    layoutIdToIndex.put(R.layout.activity_success, 12);
    layoutIdToIndex.put(R.layout.activity_suggest, 13);
    layoutIdToIndex.put(R.layout.bs_new_package, 14);
    layoutIdToIndex.put(R.layout.dialog_add_to_package, 15);
    layoutIdToIndex.put(R.layout.dialog_confirm, 16);
    layoutIdToIndex.put(R.layout.dialog_delete, 17);
    layoutIdToIndex.put(R.layout.dialog_disable_telegram, 18);
    layoutIdToIndex.put(R.layout.dialog_loading, 19);
    layoutIdToIndex.put(R.layout.dialog_new_package, 20);
    layoutIdToIndex.put(R.layout.dialog_rate, 21);
    layoutIdToIndex.put(R.layout.dialog_result, 22);
    layoutIdToIndex.put(R.layout.dialog_server_not_responding, 23);
    layoutIdToIndex.put(R.layout.dialog_text, 24);
    layoutIdToIndex.put(R.layout.fragment_home, 25);
    layoutIdToIndex.put(R.layout.fragment_my_icon, 26);
    layoutIdToIndex.put(R.layout.fragment_my_package, 27);
    layoutIdToIndex.put(R.layout.fragment_settings, 28);
    layoutIdToIndex.put(R.layout.fragment_sticker, 29);
    layoutIdToIndex.put(R.layout.item_add_to_package, 30);
    // Numbering jumps from 30 to 32 here. Any number added later must not collide with one already
    // used and needs a matching case label, or that layout falls out of the switch and gets null.
    layoutIdToIndex.put(R.layout.item_emoji, 32);
    layoutIdToIndex.put(R.layout.item_icon, 33);
    layoutIdToIndex.put(R.layout.item_intro, 34);
    layoutIdToIndex.put(R.layout.item_language, 35);
    layoutIdToIndex.put(R.layout.item_package, 36);
    layoutIdToIndex.put(R.layout.item_suggest, 37);
    layoutIdToIndex.put(R.layout.item_suggest_shimmer, 38);
    layoutIdToIndex.put(R.layout.item_textcolor, 39);
    layoutIdToIndex.put(R.layout.item_textfont, 40);
    layoutIdToIndex.put(R.layout.item_type, 41);
    layoutIdToIndex.put(R.layout.item_type_detail, 42);
    layoutIdToIndex.put(R.layout.popup_more, 43);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base-adapters mapper is returned as a dependency so the runtime can consult it
    // as well; this class returns null for any layout id it does not map.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout in four steps: translate the id, require a tag, check that the
   * tag names the same layout, then build and prime the binding. It returns null only when the id
   * is absent from layoutIdToIndex; for any mapped id it either returns a binding or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_splash maps to 11 and reaches case 11, while a layout id
    // this table doesn't hold maps to 0 and the method ends at the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The tag is required only for mapped layouts, so an unknown layout with an untagged root
    // still gets a quiet null rather than an exception.
    if(localizedLayoutId > 0) {
      // Read once before the switch, so the null check and each case's string comparison see the
      // same value.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is a hard error here rather than a miss: the method
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one exact string and throws IllegalArgumentException on
      // any other value, so a view inflated from a different layout can never be bound to the
      // wrong class.
      switch(localizedLayoutId) {
        case  1: {
          // The constant is on the left of equals, so a non-String tag is simply unequal and ends
          // in the IllegalArgumentException below rather than a ClassCastException.
          if("layout/activity_create_0".equals(tag)) {
            // Unlike most cases, no slot array is built here and this method sets no dirty flags,
            // clears no tags and calls neither setRootTag nor invalidateAll; the constructor
            // receives only the root view.
            return new EmojiMixerBinding(view);
          }
          // The message includes the tag that was received, so a root inflated from the wrong
          // layout can be spotted from the exception alone.
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_draw_0".equals(tag)) {
            return new ColorPickerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_draw is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_interact_0".equals(tag)) {
            // mapBindings returns 12 slots, with slot 0 the root and indices up to 11 read below;
            // the count must exceed the highest index used, or those reads go out of bounds.
            // CardBinding.sViewsWithIds supplies the table used to locate views by id.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 12, null, CardBinding.sViewsWithIds);
            // Each slot is cast to the type the layout puts at that position. A layout edit that
            // changes a view's class or its slot makes the matching cast throw ClassCastException.
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            TextView text5 = (TextView) bindings[5];
            ImageView image8 = (ImageView) bindings[8];
            ImageView image11 = (ImageView) bindings[11];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            TextView text4 = (TextView) bindings[4];
            TextView text7 = (TextView) bindings[7];
            TextView text10 = (TextView) bindings[10];
            // Arguments are positional and don't follow slot order: frame1 comes after image11,
            // and layout3 is last. Swapping two arguments of the same type still compiles but
            // wires the wrong views into the binding's fields.
            CardBinding binding = new CardBinding(null, view, layout6, layout9, text5, image8, image11, frame1, text7, text10, layout3);
            // -1L sets all 64 bits of the dirty mask, so every tracked field counts as changed on
            // the first rebind.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Slot 2 holds the included native-ad layout. When the slot is null, the child checks
            // are skipped and the branch finishes with the same three steps as the checked path.
            Object adObject = bindings[2];
            if (adObject != null) {
              // the included native ad layout must contain all of its child views
              View adView = (View) adObject;
              // missingId is updated just before each lookup, so when a lookup returns null the
              // exception below names that first missing child. For example, if the first two
              // children are present and the third is absent, the message names view_005a.
              int missingId = R.id.view_0058;
              if ((TextView) ViewBindings.findChildViewById(adView, R.id.view_0058) != null) {
                missingId = R.id.view_0059;
                if ((ImageView) ViewBindings.findChildViewById(adView, R.id.view_0059) != null) {
                  missingId = R.id.view_005a;
                  if ((TextView) ViewBindings.findChildViewById(adView, R.id.view_005a) != null) {
                    missingId = R.id.view_005b;
                    if ((AppCompatButton) ViewBindings.findChildViewById(adView, R.id.view_005b) != null) {
                      missingId = R.id.view_005e;
                      if ((TextView) ViewBindings.findChildViewById(adView, R.id.view_005e) != null) {
                        missingId = R.id.view_005f;
                        if ((MediaView) ViewBindings.findChildViewById(adView, R.id.view_005f) != null) {
                          missingId = R.id.view_0061;
                          if ((RelativeLayout) ViewBindings.findChildViewById(adView, R.id.view_0061) != null) {
                            // The include's root must itself be a ShimmerFrameLayout, or this cast
                            // throws after all seven children were found.
                            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) adView;
                            binding.badgeLayout.setTag(null);
                            // setRootTag and invalidateAll run only after every child check has
                            // passed; on a failure the method throws before either is reached.
                            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                          }
                        }
                      }
                    }
                  }
                }
              }
              // Reached only when some findChildViewById returned null. getResourceName turns the
              // id into its full package:type/entry name, so the message identifies the absent
              // child by name instead of by number.
              throw new NullPointerException("Missing required view with ID: "
                  .concat(adView.getResources().getResourceName(missingId)));
            }
            // Path for a root whose slot 2 is null. It repeats the three closing steps of the
            // checked path, so a change to one must be mirrored in the other.
            binding.badgeLayout.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_interact is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_intro_0".equals(tag)) {
            // Same pattern as case 3 with 7 slots: the ad include is at slot 2, and the highest
            // index read is 6.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 7, null, PagerCardBinding.sViewsWithIds);
            DotsIndicator indicator5 = (DotsIndicator) bindings[5];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            TextView text6 = (TextView) bindings[6];
            Guideline guideline3 = (Guideline) bindings[3];
            ViewPager2 pager4 = (ViewPager2) bindings[4];
            // The argument order again differs from slot order: the indicator at slot 5 comes
            // first and the pager at slot 4 last.
            PagerCardBinding binding = new PagerCardBinding(null, view, indicator5, frame1, text6, pager4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            Object adObject = bindings[2];
            if (adObject != null) {
              // the included native ad layout must contain all of its child views
              View adView = (View) adObject;
              // This include is checked for five children instead of case 3's seven, with the
              // chain starting at view_005a. The two chains are separate, so adding a child to the
              // shared ad layout means adding it to each chain that needs it.
              int missingId = R.id.view_005a;
              if ((TextView) ViewBindings.findChildViewById(adView, R.id.view_005a) != null) {
                missingId = R.id.view_005b;
                if ((AppCompatButton) ViewBindings.findChildViewById(adView, R.id.view_005b) != null) {
                  missingId = R.id.view_005e;
                  if ((TextView) ViewBindings.findChildViewById(adView, R.id.view_005e) != null) {
                    missingId = R.id.view_005f;
                    if ((MediaView) ViewBindings.findChildViewById(adView, R.id.view_005f) != null) {
                      missingId = R.id.view_0061;
                      if ((RelativeLayout) ViewBindings.findChildViewById(adView, R.id.view_0061) != null) {
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) adView;
                        binding.frameLayout.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                      }
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(adView.getResources().getResourceName(missingId)));
            }
            // Path for a null slot 2; it duplicates the success steps inside the check above.
            binding.frameLayout.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_language_0".equals(tag)) {
            // Slots 2 and 3 are both includes. Slot 2 becomes a typed IncludedLayoutBinding that
            // is passed to the constructor; slot 3 is bound on its own further down.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 5, null, FrameListItemBinding.sViewsWithIds);
            FrameLayout frame1 = (FrameLayout) bindings[1];
            RecyclerView recycler4 = (RecyclerView) bindings[4];
            Object included = bindings[2];
            // A missing include gives a null sub-binding rather than an exception, unlike the
            // child-by-child checks in cases 3, 4 and 6.
            IncludedLayoutBinding included2 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            FrameListItemBinding binding = new FrameListItemBinding(null, view, frame1, recycler4, included2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Bound after the parent binding exists and before setRootTag; skipped when
            // mapBindings left slot 3 null.
            Object content = bindings[3];
            if (content != null) {
              IncludedContentBinding.bind((View) content);
            }
            // The frame field must have been filled by the constructor, or this call throws
            // NullPointerException before setRootTag.
            binding.frame.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_main_0".equals(tag)) {
            // 7 slots: slot 2 is the included tab bar, which is checked child by child below, and
            // slot 4 is read only after the tab bar has been resolved.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 7, null, ActionBarItemBinding.sViewsWithIds);
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            ImageView image5 = (ImageView) bindings[5];
            FrameLayout frame3 = (FrameLayout) bindings[3];
            FrameLayout frame6 = (FrameLayout) bindings[6];
            // Slot 2 may be null or a view; the block below turns it into a sub-binding, into
            // null, or into an exception.
            Object tabBarObject = bindings[2];
            ActionBarIncludeBinding tabBar;
            // The labelled block leaves tabBar definitely assigned on every path that reaches the
            // constructor: the break after building it, or the null assignment when slot 2 is
            // null. The only other path ends in the throw.
            bindTabBar: {
              if (tabBarObject != null) {
                // the included tab bar must contain all of its child views
                View tabBarView = (View) tabBarObject;
                // Fifteen children are searched in a fixed order: five LinearLayoutCompat, then
                // five ImageView, then five TextView. missingId holds the id about to be searched,
                // so a failure reports the first absent one in that order.
                int missingId = R.id.view_00c6;
                LinearLayoutCompat tab1 = (LinearLayoutCompat) ViewBindings.findChildViewById(tabBarView, R.id.view_00c6);
                if (tab1 != null) {
                  missingId = R.id.view_00c7;
                  LinearLayoutCompat tab2 = (LinearLayoutCompat) ViewBindings.findChildViewById(tabBarView, R.id.view_00c7);
                  if (tab2 != null) {
                    missingId = R.id.view_00d2;
                    LinearLayoutCompat tab3 = (LinearLayoutCompat) ViewBindings.findChildViewById(tabBarView, R.id.view_00d2);
                    if (tab3 != null) {
                      missingId = R.id.view_00d9;
                      LinearLayoutCompat tab4 = (LinearLayoutCompat) ViewBindings.findChildViewById(tabBarView, R.id.view_00d9);
                      if (tab4 != null) {
                        missingId = R.id.view_00db;
                        LinearLayoutCompat tab5 = (LinearLayoutCompat) ViewBindings.findChildViewById(tabBarView, R.id.view_00db);
                        if (tab5 != null) {
                          missingId = R.id.view_019d;
                          ImageView icon1 = (ImageView) ViewBindings.findChildViewById(tabBarView, R.id.view_019d);
                          if (icon1 != null) {
                            missingId = R.id.view_019e;
                            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(tabBarView, R.id.view_019e);
                            if (icon2 != null) {
                              missingId = R.id.view_01a4;
                              ImageView icon3 = (ImageView) ViewBindings.findChildViewById(tabBarView, R.id.view_01a4);
                              if (icon3 != null) {
                                missingId = R.id.view_01a9;
                                ImageView icon4 = (ImageView) ViewBindings.findChildViewById(tabBarView, R.id.view_01a9);
                                if (icon4 != null) {
                                  missingId = R.id.view_01aa;
                                  ImageView icon5 = (ImageView) ViewBindings.findChildViewById(tabBarView, R.id.view_01aa);
                                  if (icon5 != null) {
                                    missingId = R.id.view_03f6;
                                    TextView label1 = (TextView) ViewBindings.findChildViewById(tabBarView, R.id.view_03f6);
                                    if (label1 != null) {
                                      missingId = R.id.view_03f7;
                                      TextView label2 = (TextView) ViewBindings.findChildViewById(tabBarView, R.id.view_03f7);
                                      if (label2 != null) {
                                        missingId = R.id.view_0400;
                                        TextView label3 = (TextView) ViewBindings.findChildViewById(tabBarView, R.id.view_0400);
                                        if (label3 != null) {
                                          missingId = R.id.view_0405;
                                          TextView label4 = (TextView) ViewBindings.findChildViewById(tabBarView, R.id.view_0405);
                                          if (label4 != null) {
                                            missingId = R.id.view_0408;
                                            TextView label5 = (TextView) ViewBindings.findChildViewById(tabBarView, R.id.view_0408);
                                            if (label5 != null) {
                                              // The include's root must be a LinearLayoutCompat
                                              // for this cast to succeed; it becomes the first
                                              // constructor argument.
                                              LinearLayoutCompat tabBarRoot = (LinearLayoutCompat) tabBarView;
                                              tabBar = new ActionBarIncludeBinding(tabBarRoot, tab1, tab2, tab3,
                                                  tab4, tab5, icon1, icon2, icon3,
                                                  icon4, icon5, label1, label2, label3,
                                                  label4, label5);
                                              // Leaves the block, skipping both the throw and the
                                              // null assignment that follow the nested ifs.
                                              break bindTabBar;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // A tab bar that is present but incomplete is an error here, while an absent tab
                // bar is allowed and yields null.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(tabBarView.getResources().getResourceName(missingId)));
              }
              // Slot 2 was null, so the binding is built without a tab bar sub-binding.
              tabBar = null;
            }
            // Read only after the block; it is the last constructor argument.
            AppCompatButton button4 = (AppCompatButton) bindings[4];
            // tabBar may be null here; the binding accepts it in that state.
            ActionBarItemBinding binding = new ActionBarItemBinding(null, view, layout1, image5, frame3, frame6, tabBar, button4);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_mixer_0".equals(tag)) {
            // 12 slots, with the include at slot 1 bound only when present; the highest index read
            // is 11.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 12, null, ImageGridItemBinding.sViewsWithIds);
            ImageView image2 = (ImageView) bindings[2];
            LinearLayoutCompat compat7 = (LinearLayoutCompat) bindings[7];
            FrameLayout frame11 = (FrameLayout) bindings[11];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            RecyclerView recycler8 = (RecyclerView) bindings[8];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            ImageView image5 = (ImageView) bindings[5];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image3 = (ImageView) bindings[3];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image10 = (ImageView) bindings[10];
            // Eleven arguments: the null component, the root, then nine values whose order differs
            // from slot order, such as recycler9 before recycler8 and image10 last.
            ImageGridItemBinding binding = new ImageGridItemBinding(null, view, frame11, recycler9, recycler8, included1, image5, image6, image3, image4, image10);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_mixer is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_my_package_detail_0".equals(tag)) {
            // This binding class exposes viewsWithIds and dirtyFlags, where others use
            // sViewsWithIds and mDirtyFlags. Each case uses the names its own class declares, so
            // copying a branch to another class means renaming these too.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 12, null, ButtonBarBinding.viewsWithIds);
            LinearLayoutCompat compat7 = (LinearLayoutCompat) bindings[7];
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            LinearLayoutCompat compat5 = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat compat10 = (LinearLayoutCompat) bindings[10];
            LinearLayoutCompat compat2 = (LinearLayoutCompat) bindings[2];
            FrameLayout frame11 = (FrameLayout) bindings[11];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            TextView text8 = (TextView) bindings[8];
            TextView text4 = (TextView) bindings[4];
            TextView text6 = (TextView) bindings[6];
            // Nine arguments: null, the root, four LinearLayoutCompat, the frame, the list and the
            // include sub-binding.
            ButtonBarBinding binding = new ButtonBarBinding(null, view, compat7, compat3, compat5, compat10, frame11, recycler9, included1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_my_package_detail is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_no_internet_0".equals(tag)) {
            // A count of 1 and a null id table, so only the root slot exists; the binding uses the
            // three-argument constructor and takes no child views.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 1, null, null);
            // Built from the root, a 0 and null rather than from slot contents.
            ActivityNoInternetBinding binding = new ActivityNoInternetBinding(view, 0, null);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_permission_0".equals(tag)) {
            // 11 slots, read up to index 10, including a NestedScrollView at slot 3.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 11, null, ActivityPermissionBinding.viewsWithIds);
            TextView text10 = (TextView) bindings[10];
            ImageView image4 = (ImageView) bindings[4];
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            NestedScrollView scroll3 = (NestedScrollView) bindings[3];
            ImageView image9 = (ImageView) bindings[9];
            ImageView image7 = (ImageView) bindings[7];
            TextView text2 = (TextView) bindings[2];
            TextView text5 = (TextView) bindings[5];
            // The argument order again mixes slot numbers, for example text10 first and text5
            // last.
            ActivityPermissionBinding binding = new ActivityPermissionBinding(null, view, text10, layout6, layout8, frame1, image9, image7, text5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // nativeAds must have been filled by the constructor, or clearing its tag throws
            // NullPointerException before setRootTag runs.
            binding.nativeAds.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_splash_0".equals(tag)) {
            // 3 slots: the root, an image at slot 1 and an animation view at slot 2.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 3, null, ActivitySplashBinding.viewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            LottieAnimationView animation2 = (LottieAnimationView) bindings[2];
            ActivitySplashBinding binding = new ActivitySplashBinding(null, view, animation2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_success_0".equals(tag)) {
            // 13 slots, read up to index 12. Slot 2 is the typed include and slot 3 a second
            // include bound separately, as in case 5.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 13, null, ActivitySuccessBinding.viewsWithIds);
            LinearLayoutCompat compat8 = (LinearLayoutCompat) bindings[8];
            LinearLayoutCompat compat11 = (LinearLayoutCompat) bindings[11];
            ImageView image9 = (ImageView) bindings[9];
            ImageView image4 = (ImageView) bindings[4];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            Object included = bindings[2];
            IncludedLayoutBinding included2 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            TextView text5 = (TextView) bindings[5];
            TextView text6 = (TextView) bindings[6];
            TextView text10 = (TextView) bindings[10];
            TextView text12 = (TextView) bindings[12];
            Guideline guideline7 = (Guideline) bindings[7];
            // Twelve arguments: the null component, the root, then ten views and the include
            // sub-binding, in an order that doesn't follow slot numbers.
            ActivitySuccessBinding binding = new ActivitySuccessBinding(null, view, compat8, compat11, image9, image4, frame1, included2, text5, text6, text10,
                text12);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Bound only when mapBindings filled slot 3, and before the frBanner tag and
            // setRootTag steps.
            Object content = bindings[3];
            if (content != null) {
              IncludedContentBinding.bind((View) content);
            }
            // frBanner is a field the constructor must have set; clearing its tag would otherwise
            // throw NullPointerException.
            binding.frBanner.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_suggest_0".equals(tag)) {
            // 11 slots with the include at slot 1; the layout shape matches case 8, but the
            // binding class differs.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 11, null, ActivitySuggestBinding.viewsWithIds);
            LinearLayoutCompat compat7 = (LinearLayoutCompat) bindings[7];
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            LinearLayoutCompat compat5 = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat compat2 = (LinearLayoutCompat) bindings[2];
            FrameLayout frame10 = (FrameLayout) bindings[10];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            TextView text8 = (TextView) bindings[8];
            TextView text4 = (TextView) bindings[4];
            TextView text6 = (TextView) bindings[6];
            // Eleven arguments; unlike case 8, the three TextViews are passed, after the include
            // sub-binding.
            ActivitySuggestBinding binding = new ActivitySuggestBinding(null, view, compat7, compat3, compat5, frame10, recycler9, included1, text8, text4, text6);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/bs_new_package_0".equals(tag)) {
            // 6 slots. Unlike most cases, slot 0 is passed into the constructor, and the binding
            // is attached with a keyed setTag instead of setRootTag.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 6, null, BsNewPackageBinding.viewsWithIds);
            TextView text4 = (TextView) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            TextView text5 = (TextView) bindings[5];
            EditText edit3 = (EditText) bindings[3];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            // The root slot layout0 goes in as an ordinary argument alongside the five child
            // views.
            BsNewPackageBinding binding = new BsNewPackageBinding(null, view, text4, image1, text5, edit3, layout0, text2);
            binding.dirtyFlags = -1L;
            // setTag(null) clears only the plain tag, while the R.id.dataBinding slot written next
            // is separate keyed storage, so the two calls don't overwrite each other.
            binding.layout.setTag(null);
            // keep the binding on the root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bs_new_package is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/dialog_add_to_package_0".equals(tag)) {
            // 9 slots with a LinearLayoutCompat root; the cast of slot 0 in every case has to
            // match that layout's root class.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 9, null, DialogAddToPackageBinding.viewsWithIds);
            LinearLayoutCompat compat6 = (LinearLayoutCompat) bindings[6];
            ImageView image2 = (ImageView) bindings[2];
            ImageView image3 = (ImageView) bindings[3];
            RecyclerView recycler5 = (RecyclerView) bindings[5];
            TextView text7 = (TextView) bindings[7];
            TextView text4 = (TextView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            LottieAnimationView animation8 = (LottieAnimationView) bindings[8];
            // Ten arguments, including a LottieAnimationView at slot 8 passed last.
            DialogAddToPackageBinding binding = new DialogAddToPackageBinding(null, view, compat6, image2, image3, recycler5, text7, text4, text1, animation8);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_package is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/dialog_confirm_0".equals(tag)) {
            // 5 slots holding four TextViews at 1 to 4; they are passed in the order 3, 4, 2, 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 5, null, QuadTextBinding.sViewsWithIds);
            TextView text3 = (TextView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            QuadTextBinding binding = new QuadTextBinding(null, view, text3, text4, text2, text1);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/dialog_delete_0".equals(tag)) {
            // 3 slots: two TextViews, passed in slot order.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 3, null, TwoTextBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TwoTextBinding binding = new TwoTextBinding(null, view, text1, text2);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/dialog_disable_telegram_0".equals(tag)) {
            // 2 slots: the root and one TextView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, TextOnlyBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            TextOnlyBinding binding = new TextOnlyBinding(null, view, text1);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_disable_telegram is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/dialog_loading_0".equals(tag)) {
            // 2 slots, but the binding uses the (view, 0, null) constructor, as in case 9.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, IncludeSingleBinding.sViewsWithIds);
            LottieAnimationView animation1 = (LottieAnimationView) bindings[1];
            // Constructed from the root, 0 and null; no slot contents are passed in.
            IncludeSingleBinding binding = new IncludeSingleBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/dialog_new_package_0".equals(tag)) {
            // 7 slots; slot 1 is a ConstraintLayout inside a LinearLayoutCompat root.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 7, null, TextImageEditBinding.sViewsWithIds);
            TextView text5 = (TextView) bindings[5];
            ImageView image2 = (ImageView) bindings[2];
            TextView text6 = (TextView) bindings[6];
            EditText edit4 = (EditText) bindings[4];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            TextView text3 = (TextView) bindings[3];
            // Six arguments: null, the root and four views, in the order 5, 2, 6, 4.
            TextImageEditBinding binding = new TextImageEditBinding(null, view, text5, image2, text6, edit4);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_new_package is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/dialog_rate_0".equals(tag)) {
            // The ScaleRatingBar at slot 4 comes from an external rating-bar library; its cast
            // fails if the layout puts a platform RatingBar there instead.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 7, null, RatingBinding.sViewsWithIds);
            TextView text6 = (TextView) bindings[6];
            TextView text5 = (TextView) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            ScaleRatingBar ratingBar4 = (ScaleRatingBar) bindings[4];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            RatingBinding binding = new RatingBinding(null, view, text6, text5, image1, ratingBar4, text2, text3);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/dialog_result_0".equals(tag)) {
            // 11 slots mixing LinearLayoutCompat and plain LinearLayout. These are distinct
            // classes, so each cast needs the layout's exact class or a subclass.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 11, null, ComplexBinding.sViewsWithIds);
            LinearLayoutCompat compat7 = (LinearLayoutCompat) bindings[7];
            LinearLayoutCompat compat9 = (LinearLayoutCompat) bindings[9];
            ImageView image2 = (ImageView) bindings[2];
            LinearLayout linear5 = (LinearLayout) bindings[5];
            LinearLayout linear6 = (LinearLayout) bindings[6];
            ImageView image3 = (ImageView) bindings[3];
            LinearLayoutCompat compat4 = (LinearLayoutCompat) bindings[4];
            TextView text8 = (TextView) bindings[8];
            TextView text10 = (TextView) bindings[10];
            TextView text1 = (TextView) bindings[1];
            ComplexBinding binding = new ComplexBinding(null, view, compat7, compat9, image2, linear5, linear6, image3, text8, text10);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/dialog_server_not_responding_0".equals(tag)) {
            // 2 slots, with the three-argument constructor as in cases 9 and 19.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, IncludeItemBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            IncludeItemBinding binding = new IncludeItemBinding(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_server_not_responding is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/dialog_text_0".equals(tag)) {
            // 10 slots. A Guideline sits at slot 1, and the two lists are passed as slot 8 then
            // slot 7.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 10, null, RecyclerBinding.sViewsWithIds);
            ImageView image2 = (ImageView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            ImageView image3 = (ImageView) bindings[3];
            EditText edit5 = (EditText) bindings[5];
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            RecyclerView recycler8 = (RecyclerView) bindings[8];
            RecyclerView recycler7 = (RecyclerView) bindings[7];
            TextView text9 = (TextView) bindings[9];
            Guideline guideline1 = (Guideline) bindings[1];
            RecyclerBinding binding = new RecyclerBinding(null, view, image2, text4, image3, edit5, recycler8, recycler7, text9);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/fragment_home_0".equals(tag)) {
            // 12 slots, including three Guidelines at 3, 6 and 9, with the include at slot 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 12, null, ProfileBinding.sViewsWithIds);
            TextView text5 = (TextView) bindings[5];
            TextView text8 = (TextView) bindings[8];
            TextView text11 = (TextView) bindings[11];
            Guideline guideline3 = (Guideline) bindings[3];
            Guideline guideline9 = (Guideline) bindings[9];
            Guideline guideline6 = (Guideline) bindings[6];
            LinearLayoutCompat compat2 = (LinearLayoutCompat) bindings[2];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            TextView text10 = (TextView) bindings[10];
            TextView text7 = (TextView) bindings[7];
            TextView text4 = (TextView) bindings[4];
            // Six arguments: null, the root, three TextViews from slots 5, 8 and 11, and the
            // include sub-binding.
            ProfileBinding binding = new ProfileBinding(null, view, text5, text8, text11, included1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/fragment_my_icon_0".equals(tag)) {
            // 4 slots: the include at 1, a list at 2 and a LinearLayoutCompat at 3.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 4, null, ListItemRowBinding.sViewsWithIds);
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            RecyclerView recycler2 = (RecyclerView) bindings[2];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            ListItemRowBinding binding = new ListItemRowBinding(null, view, compat3, recycler2, included1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_my_icon is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/fragment_my_package_0".equals(tag)) {
            // Same slot layout as case 26, but the root is a LinearLayoutCompat rather than a
            // ConstraintLayout.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 4, null, SuggestRowBinding.sViewsWithIds);
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            RecyclerView recycler2 = (RecyclerView) bindings[2];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            SuggestRowBinding binding = new SuggestRowBinding(null, view, compat3, recycler2, included1);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_my_package is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/fragment_settings_0".equals(tag)) {
            // 11 slots: three ConstraintLayouts and six ImageViews, with the include at slot 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 11, null, TripleCardItemBinding.sViewsWithIds);
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            ImageView image7 = (ImageView) bindings[7];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image10 = (ImageView) bindings[10];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image3 = (ImageView) bindings[3];
            ImageView image9 = (ImageView) bindings[9];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            // Six arguments: null, the root, the layouts from slots 8, 5 and 2, then the include
            // sub-binding.
            TripleCardItemBinding binding = new TripleCardItemBinding(null, view, layout8, layout5, layout2, included1);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  29: {
          // As in cases 1 and 37, only the root is passed, and this method does no further setup.
          if("layout/fragment_sticker_0".equals(tag)) {
            return new SearchSuggestBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/item_add_to_package_0".equals(tag)) {
            // 5 slots, with a CardView at slot 1 and a LinearLayout-free ConstraintLayout root.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 5, null, IconLabelItemBinding.sViewsWithIds);
            CardView card1 = (CardView) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            ImageView image4 = (ImageView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            IconLabelItemBinding binding = new IconLabelItemBinding(null, view, image2, image4, text3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_add_to_package is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_emoji_0".equals(tag)) {
            // 2 slots with an id table; this binding class uses the viewsWithIds and dirtyFlags
            // names.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, ItemEmojiBinding.viewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            ItemEmojiBinding binding = new ItemEmojiBinding(null, view, image1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/item_icon_0".equals(tag)) {
            // No id table is passed, unlike case 32, though the count of 2 still reserves slots 0
            // and 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, null);
            ImageView image1 = (ImageView) bindings[1];
            ItemIconBinding binding = new ItemIconBinding(null, view, image1);
            binding.dirtyFlags = -1L;
            // imageView must have been filled from the constructor argument, or this throws
            // NullPointerException; its tag is cleared before the root's.
            binding.imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/item_intro_0".equals(tag)) {
            // 3 slots with no id table: an image at 1 and text at 2.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 3, null, null);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ItemIntroBinding binding = new ItemIntroBinding(null, view, image1, text2);
            binding.dirtyFlags = -1L;
            // The tags of both child fields and the root are cleared before setRootTag runs.
            binding.imageView.setTag(null);
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/item_language_0".equals(tag)) {
            // Like case 14, slot 0 goes into the constructor and the binding is attached with a
            // keyed tag instead of setRootTag.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 4, null, ItemLanguageBinding.viewsWithIds);
            ImageView image3 = (ImageView) bindings[3];
            ImageView image1 = (ImageView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            ItemLanguageBinding binding = new ItemLanguageBinding(null, view, image3, image1, layout0, text2);
            binding.dirtyFlags = -1L;
            // flag, container and label must all be non-null after construction, or one of these
            // calls throws NullPointerException before the binding is attached.
            binding.flag.setTag(null);
            binding.container.setTag(null);
            binding.label.setTag(null);
            // keep the binding on the root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/item_package_0".equals(tag)) {
            // 4 slots: two images and a TextView under a LinearLayoutCompat root.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 4, null, ItemPackageBinding.viewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            ItemPackageBinding binding = new ItemPackageBinding(null, view, image1, image2, text3);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/item_suggest_0".equals(tag)) {
            // As in cases 1 and 29, only the root is passed, and no dirty flags, tags or
            // invalidateAll are set here.
            return new ItemSuggestBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/item_suggest_shimmer_0".equals(tag)) {
            // 3 slots, but the binding uses the (view, 0, null) constructor, as in cases 9, 19 and
            // 23.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 3, null, ItemSuggestShimmerBinding.viewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ItemSuggestShimmerBinding binding = new ItemSuggestShimmerBinding(view, 0, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_suggest_shimmer is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/item_textcolor_0".equals(tag)) {
            // Slots 1 and 2 are typed as plain View, so any view class the layout places there
            // passes the cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 3, null, ItemTextcolorBinding.viewsWithIds);
            View view1 = (View) bindings[1];
            View view2 = (View) bindings[2];
            ItemTextcolorBinding binding = new ItemTextcolorBinding(null, view, view1, view2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_textcolor is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/item_textfont_0".equals(tag)) {
            // 2 slots: the root and one TextView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, SingleTextBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            SingleTextBinding binding = new SingleTextBinding(null, view, text1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_textfont is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/item_type_0".equals(tag)) {
            // 4 slots. This is the third case that passes slot 0 into the constructor and attaches
            // the binding with a keyed tag; slot 3 is a plain View.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 4, null, ImageLinearTextBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            LinearLayoutCompat compat0 = (LinearLayoutCompat) bindings[0];
            TextView text2 = (TextView) bindings[2];
            View view3 = (View) bindings[3];
            ImageLinearTextBinding binding = new ImageLinearTextBinding(null, view, image1, compat0, text2, view3);
            binding.mDirtyFlags = -1L;
            // container must be set by the constructor; only its plain tag is cleared, leaving the
            // keyed R.id.dataBinding slot for the next step.
            binding.container.setTag(null);
            // keep the binding on the root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/item_type_detail_0".equals(tag)) {
            // No id table, as in cases 33 and 34, with one ImageView at slot 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 2, null, null);
            ImageView image1 = (ImageView) bindings[1];
            ImageOnlyBinding binding = new ImageOnlyBinding(null, view, image1);
            binding.mDirtyFlags = -1L;
            // imageView's tag is cleared before the root's; the field must be non-null here.
            binding.imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_type_detail is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/popup_more_0".equals(tag)) {
            // 7 slots: three LinearLayoutCompat at 1, 3 and 5 and three TextViews at 2, 4 and 6.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 7, null, ThreeLayoutBinding.sViewsWithIds);
            LinearLayoutCompat compat5 = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat compat1 = (LinearLayoutCompat) bindings[1];
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            TextView text6 = (TextView) bindings[6];
            TextView text2 = (TextView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            // Five arguments: null, the root and the three layouts from slots 5, 1 and 3.
            ThreeLayoutBinding binding = new ThreeLayoutBinding(null, view, compat5, compat1, compat3);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_more is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdToIndex, where get returned 0; every mapped
    // id returns or throws inside the switch.
    return null;
  }

  /**
   * The overload for a layout of several roots, which none of the app's layouts is.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; an empty array returns null without consulting the table.
    if (views.length == 0) {
      return null;
    }
    // Uses the same table as the single-root overload, so a mapped layout passed here still goes
    // through the tag check.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A mapped layout whose first root is untagged throws;
      // otherwise the method falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that didn't throw, mapped or not, so this overload never produces a
    // binding.
    return null;
  }

  // No layout is bound from its tag alone and no binding declares variables by BR id.
  @Override
  public int getLayoutId(String tag) {
    // 0 for every tag, including null; no string passed in is ever turned into a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // null for every localId, so no BR id is ever turned into a name.
    return null;
  }
}
