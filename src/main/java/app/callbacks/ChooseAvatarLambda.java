/*
 * Groups three zero-argument actions tied to an activity and a list position, chosen by kind.
 * Kinds 0 and 1 launch a CustomizeLayerSelector coroutine on the CustomizeActivity's lifecycle
 * scope with the IO dispatcher. They differ only in the last constructor argument, 2 versus 0. Any
 * other kind starts CustomizeActivity from a ChooseAvatarActivity, carrying the position.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;


import com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base.BaseActivity;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity;
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class ChooseAvatarLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind; public final BaseActivity activity; public final int position;
    public ChooseAvatarLambda(BaseActivity activity, int position, int kind) { this.kind = kind; this.activity = activity; this.position = position; }
    /**
     * position is copied to a local before the switch, and every branch returns Unit, so the
     * caller never receives a value from these actions.
     */
    @Override public final Object invoke() { final int position = this.position; switch (kind) {
        case 0: { CustomizeActivity activity = (CustomizeActivity) this.activity; final int defaultStatus = CustomizeActivity.DEFAULT_STATUS; kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity); kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeLayerSelector(activity, position, null, 2)); return kotlin.Unit.INSTANCE; }
        case 1: { CustomizeActivity activity1 = (CustomizeActivity) this.activity; final int defaultStatus1 = CustomizeActivity.DEFAULT_STATUS; kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity1); kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomizeLayerSelector(activity1, position, null, 0)); return kotlin.Unit.INSTANCE; }
        // For example, position 3 starts CustomizeActivity with extra INTENT_KEY = 3, using the
        // slide_in_right and slide_out_left animations passed through ActivityOptions.
        default: { Activity context = (ChooseAvatarActivity) this.activity; final int defaultIndex = ChooseAvatarActivity.DEFAULT_INDEX; Intent intent = new Intent(context, CustomizeActivity.class); intent.putExtra("INTENT_KEY", position); context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_in_right, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_out_left).toBundle()); return kotlin.Unit.INSTANCE; }
    } }
}
