/*
 * Binds one intro page from an Intro. setIntro stores it and invalidates the binding, and
 * bindVariables copies the page's image resource and title into the two views.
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
import com.zenneza.funnyemoji.sticker.mixer.model.Intro;

/** Binding of item_intro: one intro page, its picture and text bound from the page. */
public final class ItemIntroBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final ImageView imageView;
    public final TextView textView;
    private Intro intro;

    public ItemIntroBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static ItemIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_intro, parent, attachToParent);
    }

    public Intro getIntro() {
        return intro;
    }

    public void setIntro(Intro intro) {
        this.intro = intro;
        // Setting the same Intro again still invalidates, since no equality check is made.
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        // With a null intro nothing is written, so both views keep what they last showed.
        if (intro != null) {
            // getImage goes to setImageResource, so it must be a drawable resource id, and 0
            // leaves the view with no drawable.
            imageView.setImageResource(intro.getImage());
            textView.setText(intro.getTitle());
        }
    }
}
