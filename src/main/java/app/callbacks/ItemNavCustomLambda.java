package app.callbacks;

import androidx.lifecycle.P;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class ItemNavCustomLambda implements j8.a_2 {
    public final CustomizeActivity activity; public final ItemNavCustomModel model; public final int position;
    public ItemNavCustomLambda(CustomizeActivity activity, ItemNavCustomModel model, int position) { this.activity = activity; this.model = model; this.position = position; }
    @Override public final Object invoke() { final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; final CustomizeActivity activity = this.activity;
        androidx.lifecycle.p_2 scope = P.e(activity); B8.e_2 dispatcher = u8.K.a;
        // The work runs in CustomizeItemSelector, launched on the scope P.e returns for this
        // activity. It uses the model and position captured at construction.
        u8.B_2.w(scope, B8.d_2.b, null, new CustomizeItemSelector(activity, model, position, null), 2);
        return V7.s_2.a;
    }
}
