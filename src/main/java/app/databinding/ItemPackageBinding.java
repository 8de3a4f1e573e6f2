/*
 * Wraps a package row. The constructor maps its imageView, menuView and textView parameters onto
 * the image, btnMore and name fields, and inflate lets DataBindingUtil build the binding for
 * item_package.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_package: a package row, its cover, menu and name. */
public final class ItemPackageBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final ImageView image;
    public final ImageView btnMore;
    public final TextView name;

    /**
     * The order is image, then menu, then text. Both ImageViews share a type, so a caller can swap
     * them without a compile error.
     */
    public ItemPackageBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView, ImageView menuView, TextView textView) {
        super(bindingComponent, root);
        this.image = imageView;
        this.btnMore = menuView;
        this.name = textView;
    }

    public static ItemPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_package, parent, attachToParent);
    }
}
