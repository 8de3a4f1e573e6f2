/*
 * Resume object for CustomizeViewModel.fillLayerOnClick. invokeSuspend stores the result, sets
 * state's highest bit, and calls back with null, null, 0 and itself, so any real arguments must
 * come from this object's own fields.
 */
package app.callbacks;

import android.app.Activity;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel;

public final class LoadModelContinuation extends b8.c_2 {
    public final CustomizeViewModel owner; public int state; public Object result; public ItemNavCustomModel model; public String path; public int index; public Activity activity; public CustomizeViewModel store; public String name; public int count;
    public LoadModelContinuation(CustomizeViewModel owner, b8.c_2 completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= 0x80000000; return owner.fillLayerOnClick(null, null, 0, this); }
}
