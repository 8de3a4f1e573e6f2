/*
 * Holds the add-to-package dialog's views, all passed in through the constructor, and inflates
 * dialog_add_to_package detached through DataBindingUtil, which returns this binding. The packages
 * list, the Add row with its label and the Lottie loader are the fields the dialog's code drives.
 * Because bindVariables is empty, a rebind changes none of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of dialog_add_to_package, the add-to-package dialog: the packages to choose, Add, a new
 * package, close, and the loading animation. Field names are the ones its callers read.
 */
public final class DialogAddToPackageBinding extends SimpleBinding {
    /**
     * Null rather than a map, as in the splash and several item bindings.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayoutCompat btnAdd;
    public final ImageView btnClose;
    public final ImageView btnNewPackage;
    public final RecyclerView rcvPackage;
    public final TextView tvAdd;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final LottieAnimationView vLoading;

    public DialogAddToPackageBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat btnAdd,
            ImageView btnClose, ImageView btnNewPackage, RecyclerView rcvPackage, TextView tvAdd, TextView tvSubTitle,
            TextView tvTitle, LottieAnimationView vLoading) {
        super(bindingComponent, root);
        this.btnAdd = btnAdd;
        this.btnClose = btnClose;
        this.btnNewPackage = btnNewPackage;
        this.rcvPackage = rcvPackage;
        this.tvAdd = tvAdd;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vLoading = vLoading;
    }

    public static DialogAddToPackageBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the root is not attached, so the caller sets it as the dialog's
        // content or adds it somewhere itself.
        return DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.dialog_add_to_package, null, false);
    }

    @Override
    protected void bindVariables() {
    }
}
