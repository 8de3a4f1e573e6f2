/*
 * Ad-flow callback that, when the next action fires, opens the success screen from the stored
 * context with an intent extra that marks it as coming from a download.
 */
package app.share;

import android.content.Context;
import android.content.Intent;

import com.zenneza.funnyemoji.sticker.mixer.view.success.FemSuccessActivity;

import app.callback.AdFlowCallback;

public final class SuccessLauncher extends AdFlowCallback {
    public final Context context;
    public final int mode;

    public SuccessLauncher(Context context, int mode) {
        this.mode = mode;

        this.context = context;
    }

    @Override
    public final void onNextAction() {
        // Mode 0 and every other mode build the same intent, so the mode does not change what is
        // started.
        switch (this.mode) {
            case 0:
                Context context = this.context;
                context.startActivity(new Intent(context, FemSuccessActivity.class).putExtra("intent_key", "from_download"));
                return;
            default:
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, FemSuccessActivity.class).putExtra("intent_key", "from_download"));
                return;
        }
    }
}
