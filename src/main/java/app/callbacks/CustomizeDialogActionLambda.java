package app.callbacks;

import app.core.utils.AdClickLogger;
import app.core.utils.DbUtil;
import app.dialog.ConfirmDialog;

import androidx.lifecycle.P;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeDialogActionLambda implements j8.a_2 {
    public final int kind; public final CustomizeActivity activity; public final ConfirmDialog dialog;
    /**
     * This constructor always gives kind 2. That kind wraps kind 4 in runIfOnline.
     */
    public CustomizeDialogActionLambda(CustomizeActivity activity, ConfirmDialog dialog) { this.kind = 2; this.activity = activity; this.dialog = dialog; }
    public CustomizeDialogActionLambda(ConfirmDialog dialog, CustomizeActivity activity, int kind) { this.kind = kind; this.dialog = dialog; this.activity = activity; }
    @Override public final Object invoke() { final CustomizeActivity activity = this.activity; final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; switch (kind) {
        // Dismisses first. The activity is then finished through DbUtil.runWith with factory kind
        // 2.
        case 0: dialog.dismiss(); DbUtil.runWith(activity, new CustomizeFactoryLambda(activity, 2)); return V7.s_2.a;
        case 1: dialog.dismiss(); AdClickLogger.log(activity); return V7.s_2.a;
        case 2: activity.getCustomizeViewModel().runIfOnline(activity, new CustomizeDialogActionLambda(dialog, activity, 4)); return V7.s_2.a;
        case 3: dialog.dismiss(); AdClickLogger.log(activity); return V7.s_2.a;
        // Kind 4 and any unlisted kind dismiss the dialog, then launch CustomizeInitCoroutine with
        // argument 5 on the activity's scope.
        default: { dialog.dismiss(); androidx.lifecycle.p_2 scope = P.e(activity); B8.e_2 dispatcher = u8.K.a; u8.B_2.w(scope, B8.d_2.b, null, new CustomizeInitCoroutine(activity, null, 5), 2); return V7.s_2.a; }
    } }
}
