/*
 * Holds the splash layout's root and its one Lottie view, both handed in ready-made through the
 * constructor, so nothing is looked up here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of activity_splash: the app icon and the Lottie animation under it. */
public final class ActivitySplashBinding extends SimpleBinding {
    /**
     * Left null rather than an empty array.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final LottieAnimationView animationView;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animationView) {
        super(bindingComponent, root);
        this.animationView = animationView;
    }
}
