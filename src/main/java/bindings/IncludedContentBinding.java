/*
 * Wraps the root view of the loading placeholder layout so that screens can use it through the
 * ViewBinding interface.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of layout_ad_loading, the placeholder shown while a screen's native ad loads. */
public final class IncludedContentBinding implements ViewBinding {
    private final View rootView;

    private IncludedContentBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up no child views, and any view becomes the root.
     */
    public static IncludedContentBinding bind(View rootView) {
        return new IncludedContentBinding(rootView);
    }
}
