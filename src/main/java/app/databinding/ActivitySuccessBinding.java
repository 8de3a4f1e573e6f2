/*
 * Carries the success screen's views as final fields, all passed in by whoever builds the binding,
 * so nothing is found by id here. The included header arrives as its own IncludedLayoutBinding
 * rather than a plain view. With no variables to push, rebinding changes nothing and the screen's
 * contents are set directly through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_success: the share and My Icons/package buttons, the image and the mode's
 * picture, the banner frame, the header, and the mode's texts. Field names are the ones
 * FemSuccessActivity reads.
 */
public final class ActivitySuccessBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Filled once when the class loads, before any instance exists: the toolbar id maps to 2,
        // the map's only entry.
        viewsWithIds.put(com.zenneza.funnyemoji.sticker.mixer.R.id.toolbar, 2);
    }
    public final LinearLayoutCompat btnShare;
    public final LinearLayoutCompat btnIcon;
    public final ImageView imgEmoji;
    public final ImageView imgSuccess;
    public final FrameLayout frBanner;
    public final IncludedLayoutBinding toolbar;
    public final TextView tvSuccess;
    public final TextView tvHeader;
    public final TextView tvDescription;
    public final TextView tv2;

    public ActivitySuccessBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat btnShare,
            LinearLayoutCompat btnIcon, ImageView imgEmoji, ImageView imgSuccess, FrameLayout frBanner,
            IncludedLayoutBinding toolbar, TextView tvSuccess, TextView tvHeader, TextView tvDescription, TextView tv2) {
        super(bindingComponent, root);
        this.btnShare = btnShare;
        this.btnIcon = btnIcon;
        this.imgEmoji = imgEmoji;
        this.imgSuccess = imgSuccess;
        this.frBanner = frBanner;
        this.toolbar = toolbar;
        this.tvSuccess = tvSuccess;
        this.tvHeader = tvHeader;
        this.tvDescription = tvDescription;
        this.tv2 = tv2;
    }

    /**
     * Empty because nothing in this layout is bound from a variable, so callers write into the
     * views themselves.
     */
    @Override
    protected void bindVariables() {
    }
}
