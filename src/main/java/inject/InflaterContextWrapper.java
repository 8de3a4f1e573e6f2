/*
 * A context wrapper for a fragment that hands out its own LayoutInflater. Requests for the layout
 * inflater service get an inflater cloned into this wrapper, made once and cached, while every
 * other service comes from the base context. Both constructors register a ViewObserver on the
 * fragment's lifecycle. The second reuses a supplied inflater instead of fetching the base one.
 */
package inject;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import java.util.Objects;

import app.lifecycle.ViewObserver;
import com.zenneza.funnyemoji.sticker.mixer.base.BaseFragment;

public final class InflaterContextWrapper extends ContextWrapper {
    public LayoutInflater inflater;
    public LayoutInflater cloneInflater;

    public InflaterContextWrapper(Context context, BaseFragment fragment) {
        super(context);
        // Calling getClass makes a null context fail here with NullPointerException.
        context.getClass();
        ViewObserver lifecycleObserver = new ViewObserver(this, 1);
        inflater = null;
        fragment.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public Object getSystemService(String str) {
        if (!("layout_inflater".equals(str))) {
            return getBaseContext().getSystemService(str);
        }
        // The clone is made on the first request. Its views are inflated with this wrapper as
        // their context, and later calls return the same instance.
        if (cloneInflater == null) {
            if (inflater == null) {
                inflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            cloneInflater = inflater.cloneInContext(this);
        }
        return cloneInflater;
    }

    public InflaterContextWrapper(LayoutInflater inflater, BaseFragment fragment) {
        super(Objects.requireNonNull(inflater.getContext()));
        // Calling getClass makes a null inflater fail early.
        inflater.getClass();
        ViewObserver lifecycleObserver = new ViewObserver(this, 1);
        this.inflater = inflater;
        fragment.getLifecycle().addObserver(lifecycleObserver);
    }
}
