/*
 * Handles clicks by dispatching on a type code, using three untyped slots whose meaning depends on
 * that type. Type 0 places a native ad view into a container, animating out any existing children,
 * and then hands the ad and view to the AdManager singleton to populate. Type 1 forwards to the
 * add-package adapter, type 2 to the layer adapter, and any other type to the package adapter
 * click handler. The slot order expected by each handler differs, so the constructor arguments
 * must match the chosen type or the casts throw.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenneza.funnyemoji.sticker.mixer.adapter.FemAddPackageAdapter;
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemLayerAdapter;
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemPackageAdapter;
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import packagelist.PackageListItem;

public final class AdViewClickListener implements View.OnClickListener {

    // Selects which click action runs; 0 shows a native ad in its container.
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FrameLayout container = (FrameLayout) this.first;
                NativeAdView adView = (NativeAdView) this.second;
                NativeAd nativeObj = (NativeAd) this.third;

                // A null container skips all view work, but the ad is still populated into the
                // view at the end.
                if (container != null) {
                    // If empty, add the new ad with a fade-in
                    if (container.getChildCount() == 0 && adView != null) {
                        // A view can have only one parent and addView throws IllegalStateException
                        // otherwise, so the view is first detached from any earlier container.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        // Starting fully transparent lets the 300 ms animation fade the view from
                        // 0 to 1.
                        adView.setAlpha(0f);
                        container.addView(adView);
                        adView.animate().alpha(1f).setDuration(300).start();
                    } else {
                        // Otherwise slide out and fade the existing children while the new ad fades in
                        if (adView != null) {
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            adView.setAlpha(0f);
                            container.addView(adView);
                        }

                        // Every child other than the new ad view moves down by its own height plus
                        // 300 pixels while fading to 0; for example, a 250-pixel child gets a
                        // target translationY of 550.
                        AnimatorSet animatorSet = new AnimatorSet();
                        for (int i = 0; i < container.getChildCount(); i++) {
                            View childView = container.getChildAt(i);
                            if (childView != adView) {
                                Animator slideOut = ObjectAnimator.ofFloat(childView, "translationY", childView.getHeight() + 300f);
                                Animator fadeOut = ObjectAnimator.ofFloat(childView, "alpha", 0f);
                                animatorSet.playTogether(slideOut, fadeOut);
                            }
                        }

                        if (adView != null) {
                            Animator slideIn = ObjectAnimator.ofFloat(adView, "alpha", 0f, 1f);
                            animatorSet.playTogether(slideIn);
                        }

                        // The single 100 ms duration applies to every animator in the set, and the
                        // listener is given the ad view and container with type 0.
                        animatorSet.setDuration(100);
                        animatorSet.addListener(new ViewAnimatorListener(adView, 0, container));
                        animatorSet.start();
                    }
                }
                // Runs on every type 0 click, whether or not a container was present, and adView
                // may be null here.
                AdManager.getInstance().populateNativeAdView(nativeObj, adView);
                return;
            }
            // Any type other than 0, 1 and 2 lands here, so the slots are read as package adapter,
            // model and list item.
            default:
                FemPackageAdapter.PackageVH.onPackageClick((FemPackageAdapter) this.first, (PackageModel) this.second, (PackageListItem) this.third, v);
                return;
            case 2:
                FemLayerAdapter.LayerVH.onLayerClick((FemLayerAdapter.LayerVH) this.first, (FemLayerAdapter) this.second, (layers.LayerItem) this.third, v);
                return;
            case 1:
                FemAddPackageAdapter.PackageVH.onPackageClick((addpackage.AddPackageItem) this.first, (PackageModel) this.second, (FemAddPackageAdapter.PackageVH) this.third, v);
                return;
        }
    }

    /**
     * Fixes type 0; the AdManager argument is not stored.
     */
    public AdViewClickListener(AdManager adManager, FrameLayout frameLayout, NativeAdView nativeAdView, NativeAd nativeAd) {
        this.type = 0;
        this.first = frameLayout;
        this.second = nativeAdView;
        this.third = nativeAd;
    }

    public AdViewClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
