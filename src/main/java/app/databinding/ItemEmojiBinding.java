/*
 * Wraps one emoji cell: the constructor keeps its ImageView, and inflate lets DataBindingUtil
 * build the binding for item_emoji, attached or not according to the caller's flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_emoji: one emoji image. */
public final class ItemEmojiBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final ImageView imageView;

    public ItemEmojiBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }

    /**
     * For a RecyclerView item, pass the parent with false, since the list attaches the view
     * itself.
     */
    public static ItemEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_emoji, parent, attachToParent);
    }
}
