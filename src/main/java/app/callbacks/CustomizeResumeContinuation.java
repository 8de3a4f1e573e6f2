/*
 * Resume object for CustomizeActivity.loadCustomizeItems. invokeSuspend stores the result, sets
 * the highest bit of state, and calls that static method again with the captured activity, null
 * and itself.
 */
package app.callbacks;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity;

public final class CustomizeResumeContinuation extends b8.c_2 {
    public final CustomizeActivity activity; public int state; public Object result;
    public CustomizeResumeContinuation(CustomizeActivity activity, Z7.e_2 completion) { super(completion); this.activity = activity; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return CustomizeActivity.loadCustomizeItems(activity, null, this); }
}
