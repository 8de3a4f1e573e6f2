/*
 * Returns, by kind, one of three view model pieces from CustomizeActivity: the default factory for
 * kinds 0 and 3, the ViewModelStore for 1 and 4, and the default creation extras for 2 and 5 and
 * above. Kinds 3–5 repeat 0–2 exactly.
 */
package app.callbacks;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class ViewModelProviderLambda implements j8.a_2 {
    public final int kind; public final CustomizeActivity activity;
    public ViewModelProviderLambda(CustomizeActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override public final Object invoke() { switch (kind) {
        case 0: return activity.getDefaultViewModelProviderFactory();
        case 1: return activity.getViewModelStore();
        case 2: return activity.getDefaultViewModelCreationExtras();
        case 3: return activity.getDefaultViewModelProviderFactory();
        case 4: return activity.getViewModelStore();
        default: return activity.getDefaultViewModelCreationExtras();
    } }
}
