/*
 * Living in androidx.databinding gives it package access to ViewDataBinding's protected static and
 * instance members, and its two public helpers forward to them.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The mapper that DataBindingUtil loads, as the data-binding compiler writes it for an app: it
 * joins the app's own mapper. Its two helpers let the app's mapper reach ViewDataBinding's
 * protected steps from outside a binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's own mapper, so binding lookups by layout id reach the app's
        // generated bindings.
        addMapper(new com.zenneza.funnyemoji.sticker.mixer.DataBinderMapperImpl());
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        // The null first argument means no DataBindingComponent is supplied while the views are
        // collected.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}
