package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * A plain view holder, not a ViewDataBinding, so it has no dirty flags or rebinds. getRoot returns
 * the ConstraintLayout given to the constructor, and no field changes after construction.
 */
public final class ContentRootBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final IncludedLayoutBinding includedBinding;

    public ContentRootBinding(ConstraintLayout rootView, FrameLayout frameLayout, RecyclerView recyclerView,
            IncludedLayoutBinding includedBinding) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
