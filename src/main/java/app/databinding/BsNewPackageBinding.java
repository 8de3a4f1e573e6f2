/*
 * Wraps the new-package sheet's views, which the constructor receives, and offers two inflate
 * routes that both end in DataBindingUtil building the binding for bs_new_package. The
 * one-argument form inflates detached by passing a null parent and false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** Binding of bs_new_package, the new-package sheet: close, title, the name, Cancel and OK. */
public final class BsNewPackageBinding extends SimpleBinding {
    /**
     * An empty map that this class never fills, where several sibling bindings use null instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView btnCancel;
    public final ImageView btnClose;
    public final TextView btnOK;
    public final EditText edt;
    public final ConstraintLayout layout;
    public final TextView tvTitle;

    public BsNewPackageBinding(DataBindingComponent bindingComponent, View root, TextView btnCancel, ImageView btnClose,
            TextView btnOK, EditText edt, ConstraintLayout layout, TextView tvTitle) {
        super(bindingComponent, root);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnOK = btnOK;
        this.edt = edt;
        this.layout = layout;
        this.tvTitle = tvTitle;
    }

    public static BsNewPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the inflated root is added to parent at once. With a null parent,
     * no layout params are taken from a parent.
     */
    public static BsNewPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.bs_new_package, parent, attachToParent);
    }
}
