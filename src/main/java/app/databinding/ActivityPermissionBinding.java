package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_permission: the storage and notification rows, their switches, the text and the continue button. */
public final class ActivityPermissionBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final TextView btnContinue;
    public final ConstraintLayout layoutPermission1;
    public final ConstraintLayout layoutPermission2;
    public final FrameLayout nativeAds;
    public final ImageView swNotification;
    public final ImageView swStorage;
    public final TextView tvPermissionText;
    public long dirtyFlags;

    public ActivityPermissionBinding(DataBindingComponent bindingComponent, View root, TextView btnContinue, ConstraintLayout layoutPermission1, ConstraintLayout layoutPermission2, FrameLayout nativeAds, ImageView swNotification, ImageView swStorage, TextView tvPermissionText) {
        super(bindingComponent, root, 0);
        this.btnContinue = btnContinue;
        this.layoutPermission1 = layoutPermission1;
        this.layoutPermission2 = layoutPermission2;
        this.nativeAds = nativeAds;
        this.swNotification = swNotification;
        this.swStorage = swStorage;
        this.tvPermissionText = tvPermissionText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
