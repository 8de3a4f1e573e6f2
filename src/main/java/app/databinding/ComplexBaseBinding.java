/*
 * Holds eight views of one layout as public final fields set once by the constructor: two
 * LinearLayoutCompat rows, two LinearLayouts, two ImageViews and two TextViews. It adds no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public abstract class ComplexBaseBinding extends NoVariableBinding {

    public final LinearLayoutCompat btnDownload;
    public final LinearLayoutCompat btnShare;
    public final ImageView btnClose;
    public final LinearLayout btnAdd;
    public final LinearLayout btnAddIcon;
    public final ImageView badgeView;
    public final TextView nameText;
    public final TextView detailText;

    /**
     * Fields are filled by position, not by name: leftLayout goes to btnDownload, rightLayout to
     * btnShare, avatarView to btnClose, topLayout to btnAdd and bottomLayout to btnAddIcon.
     * Callers must pass views in that order.
     */
    public ComplexBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat leftLayout,
            LinearLayoutCompat rightLayout, ImageView avatarView, LinearLayout topLayout, LinearLayout bottomLayout,
            ImageView badgeView, TextView nameText, TextView detailText) {
        super(bindingComponent, root, 0);
        this.btnDownload = leftLayout;
        this.btnShare = rightLayout;
        this.btnClose = avatarView;
        this.btnAdd = topLayout;
        this.btnAddIcon = bottomLayout;
        this.badgeView = badgeView;
        this.nameText = nameText;
        this.detailText = detailText;
    }
}
