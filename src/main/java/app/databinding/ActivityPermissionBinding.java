/*
 * Keeps final references to the permission screen's views, set once in the constructor after the
 * component and root go to SimpleBinding, so callers read public fields instead of looking views
 * up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_permission: the storage and notification rows, their switches, the text and the continue button. */
public final class ActivityPermissionBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final TextView btnContinue;
    public final ConstraintLayout layoutPermission1;
    public final ConstraintLayout layoutPermission2;
    public final FrameLayout nativeAds;
    /**
     * The switches are plain ImageViews with no checked state, so on and off show only through the
     * image the caller sets.
     */
    public final ImageView swNotification;
    public final ImageView swStorage;
    public final TextView tvPermissionText;

    /**
     * Several parameters share a type, such as the two ImageViews and the two ConstraintLayouts,
     * so a swapped pair compiles but binds the wrong views.
     */
    public ActivityPermissionBinding(DataBindingComponent bindingComponent, View root,
            TextView btnContinue, ConstraintLayout layoutPermission1,
            ConstraintLayout layoutPermission2, FrameLayout nativeAds, ImageView swNotification,
            ImageView swStorage, TextView tvPermissionText) {
        super(bindingComponent, root);
        this.btnContinue = btnContinue;
        this.layoutPermission1 = layoutPermission1;
        this.layoutPermission2 = layoutPermission2;
        this.nativeAds = nativeAds;
        this.swNotification = swNotification;
        this.swStorage = swStorage;
        this.tvPermissionText = tvPermissionText;
    }
}
