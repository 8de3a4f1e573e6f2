/*
 * One-argument click handler that casts its argument to the model type the stored kind expects and
 * forwards it with the activity to a FemMixerActivity static handler, returning that handler's
 * result.
 */
package app.mixer;

import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.model.MixerModel;
import com.zenneza.funnyemoji.sticker.mixer.model.TypeMixerModel;
import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;

import app.function.ClickHandler;

public final class MixerConsumer implements ClickHandler {
    public final int kind;
    public final FemMixerActivity activity;

    public MixerConsumer(FemMixerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object model) {
        // The argument's runtime type must match the kind (0 MixerModel, 1 TypeMixerModel, all
        // others EmojiModel), or the cast throws ClassCastException; kind 2 shows the package
        // dialog and any other kind adds the icon.
        switch (kind) {
            case 0:
                return FemMixerActivity.onDetailMixerClick(activity, (MixerModel) model);
            case 1:
                return FemMixerActivity.submitDetailListForType(activity, (TypeMixerModel) model);
            case 2:
                return FemMixerActivity.showPackageDialogForEmoji(activity, (EmojiModel) model);
            default:
                return FemMixerActivity.addIconToMyIcons(activity, (EmojiModel) model);
        }
    }
}
