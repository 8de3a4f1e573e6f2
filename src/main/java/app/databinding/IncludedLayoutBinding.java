/*
 * Builds the toolbar's binding from a root view by locating eight required children. inflate
 * inflates layout_toolbar detached and hands its root to bind, and a screen that includes the
 * toolbar can call bind on the included root. Unlike the findViewById bindings here, bind fails at
 * once when any child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneza.funnyemoji.sticker.mixer.R;

/** View binding of layout_toolbar, the header that the screens include as @id/toolbar. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ConstraintLayout container;
    public final ImageView btnBack;
    public final TextView btnDone;
    public final TextView btnText;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progress;
    public final ImageView languageFlag;

    private IncludedLayoutBinding(View rootView, ConstraintLayout container, ImageView btnBack, TextView btnDone,
            TextView btnText, TextView title, TextView subtitle, ProgressBar progress, ImageView languageFlag) {
        this.rootView = rootView;
        this.container = container;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnText = btnText;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.languageFlag = languageFlag;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_toolbar, null, false));
    }

    public static IncludedLayoutBinding bind(View rootView) {
        // The order of these ids fixes each view's index below. Reordering them without changing
        // the constructor call would cast the wrong views.
        int[] ids = {R.id.container, R.id.btn_back, R.id.btn_done, R.id.btn_text, R.id.title, R.id.subtitle,
                R.id.progress, R.id.language_flag};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of rootView, not rootView itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Example: if btn_done is absent, the loop stops at index 2 and throws with its
                // resource name, of the form package:id/btn_done, so later ids are never looked
                // up.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new IncludedLayoutBinding(rootView, (ConstraintLayout) views[0], (ImageView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (ProgressBar) views[6], (ImageView) views[7]);
    }
}
