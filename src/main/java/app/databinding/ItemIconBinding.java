/*
 * Binds one icon cell whose only variable is a url. setUrl stores it and invalidates the binding,
 * and bindVariables then hands it to BindingAdapters.loadImage along with the ImageView.
 */
package app.databinding;

import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_icon: one saved icon, loaded from its url. */
public final class ItemIconBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final ImageView imageView;
    private String url;

    public ItemIconBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }

    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_icon, parent, attachToParent);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // invalidateAll marks every binding dirty and requests a rebind, so a new url is not drawn
        // until that pass runs.
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        // A null url skips loading and leaves whatever image the view already shows.
        if (url != null) {
            BindingAdapters.loadImage(imageView, url);
        }
    }
}
