package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenneza.funnyemoji.sticker.mixer.R;

/** Binding of item_textcolor: a colour swatch and its selection ring. */
public final class ItemTextcolorBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = null;
    public final View colorView;
    public final View selectedView;
    public long dirtyFlags;

    public ItemTextcolorBinding(DataBindingComponent bindingComponent, View root, View colorView, View selectedView) {
        super(bindingComponent, root, 0);
        this.colorView = colorView;
        this.selectedView = selectedView;
    }

    public static ItemTextcolorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_textcolor, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
