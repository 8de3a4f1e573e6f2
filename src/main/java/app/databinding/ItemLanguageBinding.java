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
import androidx.databinding.ViewDataBinding;

import com.zenneza.funnyemoji.sticker.mixer.R;
import com.zenneza.funnyemoji.sticker.mixer.model.Language;

/** Binding of item_language: one language row, its flag and name bound from the language. */
public final class ItemLanguageBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon, 3);
    }

    public final ImageView icon;
    public final ImageView flag;
    public final ConstraintLayout container;
    public final TextView label;
    public long dirtyFlags;
    private Language language;

    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root, ImageView icon, ImageView flag,
            ConstraintLayout container, TextView label) {
        super(bindingComponent, root, 0);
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
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2L) != 0 && language != null) {
            flag.setImageResource(language.getImage());
            label.setText(language.getName());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
