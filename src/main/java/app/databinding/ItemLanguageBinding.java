/*
 * Binds one language row from a Language. setLanguage stores it and invalidates the binding, and
 * bindVariables sets the flag image and the name label. The icon and container are held as fields
 * but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zenneza.funnyemoji.sticker.mixer.R;
import com.zenneza.funnyemoji.sticker.mixer.model.Language;

/** Binding of item_language: one language row, its flag and name bound from the language. */
public final class ItemLanguageBinding extends SimpleBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Registered once at class load: the icon id maps to 3, the map's only entry.
        viewsWithIds.put(R.id.icon, 3);
    }

    public final ImageView icon;
    public final ImageView flag;
    public final ConstraintLayout container;
    public final TextView label;
    private Language language;

    /**
     * The constructor takes icon before flag. Both are ImageViews, so swapping the arguments would
     * compile and put the flag image on the wrong view.
     */
    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root,
            ImageView icon, ImageView flag, ConstraintLayout container, TextView label) {
        super(bindingComponent, root);
        this.icon = icon;
        this.flag = flag;
        this.container = container;
        this.label = label;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_language, parent, attachToParent);
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
        // Every set requests a full rebind, and a null language makes bindVariables write nothing.
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        if (language != null) {
            flag.setImageResource(language.getImage());
            label.setText(language.getName());
        }
    }
}
