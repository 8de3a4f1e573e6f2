/*
 * Deferred action that, when invoked, starts a CustomizeItemSelector coroutine for one
 * ItemNavCustomModel at one position in CustomizeActivity.
 */
package app.callbacks;


import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class ItemNavCustomLambda implements kotlin.jvm.functions.Function0<Object> {
    public final CustomizeActivity activity; public final ItemNavCustomModel model; public final int position;
    public ItemNavCustomLambda(CustomizeActivity activity, ItemNavCustomModel model, int position) { this.activity = activity; this.model = model; this.position = position; }
    @Override public final Object invoke() { final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; final CustomizeActivity activity = this.activity;
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
        // The work runs in CustomizeItemSelector, launched on the activity's lifecycle scope (IO)
        // activity. It uses the model and position captured at construction.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeItemSelector(activity, model, position, null));
        // Unit is returned as soon as the coroutine is launched, so the caller cannot observe the
        // selection's outcome or any failure inside it.
        return kotlin.Unit.INSTANCE;
    }
}
