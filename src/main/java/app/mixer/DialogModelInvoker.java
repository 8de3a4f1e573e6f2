/*
 * Deferred callback holding a dialog, activity and emoji model, which on invoke forwards all three
 * to a FemMixerActivity static handler picked by kind and returns its result.
 */
package app.mixer;

import android.app.Dialog;

import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;

import kotlin.jvm.functions.Function0;

public final class DialogModelInvoker implements Function0 {
    public final int kind;
    public final Dialog dialog;
    public final FemMixerActivity activity;
    public final EmojiModel model;

    public DialogModelInvoker(Dialog dialog, FemMixerActivity activity, EmojiModel model, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 creates the package; any other kind, for example 1, shows the package dialog
        // instead.
        switch (kind) {
            case 0: return FemMixerActivity.dismissAndCreatePackage(dialog, activity, model);
            default: return FemMixerActivity.dismissAndShowPackageDialog(dialog, activity, model);
        }
    }
}
