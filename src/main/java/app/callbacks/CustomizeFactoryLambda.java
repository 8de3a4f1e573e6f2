package app.callbacks;

import androidx.lifecycle.P;

import app.core.utils.AdClickLogger;
import sticker.adapters.ColorAdapter;
import sticker.adapters.LayerAdapter;
import sticker.adapters.NavAdapter;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeFactoryLambda implements j8.a_2 {
    public final int kind; public final CustomizeActivity activity;
    public CustomizeFactoryLambda(CustomizeActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    /**
     * Kinds 0, 3 and 5 build adapters. The rest return the unit value after side effects. Kinds 7
     * and up only log.
     */
    @Override public final Object invoke() { final CustomizeActivity activity = this.activity; final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; switch (kind) {
        case 0: return new NavAdapter(activity);
        // Kind 1 hands kind 6 to runIfOnline instead of launching the init coroutine directly.
        case 1: activity.getCustomizeViewModel().runIfOnline(activity, new CustomizeFactoryLambda(activity, 6)); return V7.s_2.a;
        case 2: activity.finish(); return V7.s_2.a;
        case 3: return new LayerAdapter(activity);
        // The coroutine is launched on the scope P.e returns for this activity, with B8.d_2.b as
        // context.
        case 4: { androidx.lifecycle.p_2 scope = P.e(activity); B8.e_2 dispatcher = u8.K.a; u8.B_2.w(scope, B8.d_2.b, null, new CustomizeRandomTimer(activity, null), 2); return V7.s_2.a; }
        case 5: return new ColorAdapter(activity);
        case 6: { androidx.lifecycle.p_2 scope = P.e(activity); B8.e_2 dispatcher = u8.K.a; u8.B_2.w(scope, B8.d_2.b, null, new CustomizeInitCoroutine(activity, null, 4), 2); return V7.s_2.a; }
        case 7: AdClickLogger.log(activity); return V7.s_2.a;
        default: AdClickLogger.log(activity); return V7.s_2.a;
    } }
}
