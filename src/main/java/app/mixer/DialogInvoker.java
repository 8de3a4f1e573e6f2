/*
 * Deferred no-argument callback that, on invoke, passes the stored activity and dialog to one of
 * two FemMixerActivity static handlers chosen by kind.
 */
package app.mixer;

import android.app.Dialog;

import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;

import kotlin.jvm.functions.Function0;

public final class DialogInvoker implements Function0 {
    public final int kind;
    public final FemMixerActivity activity;
    public final Dialog dialog;

    public DialogInvoker(FemMixerActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resets and dismisses; every other kind, such as 1 or -1, takes the new-package
        // path.
        switch (kind) {
            case 0: return FemMixerActivity.resetAndDismissDialog(activity, dialog);
            default: return FemMixerActivity.resetAndDismissNewPackageDialog(activity, dialog);
        }
    }
}
