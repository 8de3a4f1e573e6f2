/*
 * One Function0 that, by kind, either builds an adapter for CustomizeActivity or performs an
 * action. Kind 0 builds the primary adapter, 3 the secondary and 5 the color adapter. For actions,
 * kind 1 routes kind 6 through the view model's online check and 2 finishes the activity. Kinds 4
 * and 6 launch coroutines, and 7 and above log. Callers must cast the result: adapter kinds return
 * the new adapter, the rest return Unit.
 */
package app.callbacks;


import app.core.utils.AdClickLogger;
import adapters.ColorAdapter;
import adapters.SecondaryAdapter;
import adapters.PrimaryAdapter;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeFactoryLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind; public final CustomizeActivity activity;
    public CustomizeFactoryLambda(CustomizeActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override public final Object invoke() { final CustomizeActivity activity = this.activity; final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; switch (kind) {
        case 0: return new PrimaryAdapter(activity);
        // The coroutine start is wrapped in a new kind 6 instance, so it happens only if
        // runIfOnline invokes it.
        case 1: activity.getCustomizeViewModel().runIfOnline(activity, new CustomizeFactoryLambda(activity, 6)); return kotlin.Unit.INSTANCE;
        case 2: activity.finish(); return kotlin.Unit.INSTANCE;
        case 3: return new SecondaryAdapter(activity);
        // The coroutine is launched on the activity's lifecycle scope, on the IO dispatcher.
        case 4: { kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity); kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeRandomTimer(activity, null)); return kotlin.Unit.INSTANCE; }
        case 5: return new ColorAdapter(activity);
        // Here CustomizeInitCoroutine gets 4 as its last argument, while the dialog action path
        // passes 5 to the same class.
        case 6: { kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity); kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeInitCoroutine(activity, null, 4)); return kotlin.Unit.INSTANCE; }
        case 7: AdClickLogger.log(activity); return kotlin.Unit.INSTANCE;
        default: AdClickLogger.log(activity); return kotlin.Unit.INSTANCE;
    } }
}
