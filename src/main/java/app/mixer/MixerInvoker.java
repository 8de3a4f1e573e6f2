/*
 * Packs the activity and an int selector into one Function0, letting a single class serve eight
 * different FemMixerActivity static calls, each given the activity and returning its result.
 */
package app.mixer;

import com.zenneza.funnyemoji.sticker.mixer.view.mixer.FemMixerActivity;

import kotlin.jvm.functions.Function0;

// Runs one of FemMixerActivity's callbacks, chosen by kind.
public final class MixerInvoker implements Function0 {
    public final int kind;
    public final FemMixerActivity activity;

    public MixerInvoker(FemMixerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 map one to one; kind 7 and every value outside 0 to 6, negatives included,
        // reach resetMixerFromResult.
        switch (kind) {
            case 0: return FemMixerActivity.resetMixerAfterDialog(activity);
            case 1: return FemMixerActivity.restoreSystemUi(activity);
            case 2: return FemMixerActivity.createTypeAdapter(activity);
            case 3: return FemMixerActivity.createDetailAdapter(activity);
            case 4: return FemMixerActivity.goBackFromActivity(activity);
            case 5: return FemMixerActivity.reloadMixer(activity);
            case 6: return FemMixerActivity.resetMixerOnClose(activity);
            default: return FemMixerActivity.resetMixerFromResult(activity);
        }
    }
}
