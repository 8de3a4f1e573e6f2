/*
 * Holds actions for a ConfirmDialog over CustomizeActivity, chosen by kind. Kind 0 dismisses the
 * dialog and hands DbUtil.runWith a callback that finishes the activity. Kinds 1 and 3 dismiss and
 * log. Kind 2 passes kind 4 to the view model's runIfOnline. Kind 4 and above dismiss and launch
 * CustomizeInitCoroutine on the IO dispatcher.
 */
package app.callbacks;

import app.core.utils.AdClickLogger;
import app.core.utils.DbUtil;
import app.dialog.ConfirmDialog;


import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeDialogActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind; public final CustomizeActivity activity; public final ConfirmDialog dialog;
    /**
     * The two-argument constructor fixes kind at 2; the three-argument one takes the dialog first,
     * so argument order tells the two apart.
     */
    public CustomizeDialogActionLambda(CustomizeActivity activity, ConfirmDialog dialog) { this.kind = 2; this.activity = activity; this.dialog = dialog; }
    public CustomizeDialogActionLambda(ConfirmDialog dialog, CustomizeActivity activity, int kind) { this.kind = kind; this.dialog = dialog; this.activity = activity; }
    @Override public final Object invoke() { final CustomizeActivity activity = this.activity; final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; switch (kind) {
        case 0: dialog.dismiss(); DbUtil.runWith(activity, new CustomizeFactoryLambda(activity, 2)); return kotlin.Unit.INSTANCE;
        case 1: dialog.dismiss(); AdClickLogger.log(activity); return kotlin.Unit.INSTANCE;
        // Kind 2 leaves the dialog open itself; it is dismissed only when runIfOnline actually
        // calls the kind 4 instance.
        case 2: activity.getCustomizeViewModel().runIfOnline(activity, new CustomizeDialogActionLambda(dialog, activity, 4)); return kotlin.Unit.INSTANCE;
        case 3: dialog.dismiss(); AdClickLogger.log(activity); return kotlin.Unit.INSTANCE;
        default: { dialog.dismiss(); kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity); kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeInitCoroutine(activity, null, 5)); return kotlin.Unit.INSTANCE; }
    } }
}
