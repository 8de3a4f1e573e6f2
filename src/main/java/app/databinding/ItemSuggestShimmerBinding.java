/*
 * Passes its root, field count and binding component straight to SuggestItemBinding, adding only a
 * null viewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of item_suggest_shimmer: nothing in it is bound by name. */
public final class ItemSuggestShimmerBinding extends SuggestItemBinding {
    public static final SparseIntArray viewsWithIds = null;

    public ItemSuggestShimmerBinding(View root, int fieldCount, Object bindingComponent) {
        super(root, fieldCount, bindingComponent);
    }
}
