/*
 * Collects bitmaps for a batch of local emojis into a shared list and names each one after this
 * target's local entity. When the shared list reaches the size of the names list, it replaces the
 * global emoji list. A coroutine is then launched on the IO scheduler with the context, the
 * collected emojis, the given function and the loading dialog.
 */
package app.share;

import app.callbacks.TaskCoroutine;
import app.core.utils.AppUtils;
import app.dialog2.LoadingDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity;
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import coroutines.CoroutineBuilders;
import kotlin.jvm.functions.Function0;
import schedulers.IoScheduler;
import target.ImageTarget;
import transition.Transition;

public final class LocalEmojiTarget extends ImageTarget {
    public final ArrayList emojis;
    public final DataLocalEntity localEntity;
    public final List names;
    public final Context context;
    public final Function0 callback;
    public final LoadingDialog listener;


    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.emojis.add(new EmojiModel(this.localEntity.getEmojiName(), bitmap));
        // Only the load that completes the batch goes past this check, and the others just add
        // their bitmap; with two names, the first ready bitmap stops here and the second one
        // triggers the copy and the launch.
        if (this.emojis.size() == this.names.size()) {
            Constant constant = Constant.INSTANCE;
            // Clearing before addAll leaves the global list holding exactly this batch.
            constant.getEmojis().clear();
            constant.getEmojis().addAll(this.emojis);
            ArrayList arrayList = this.emojis;
            CoroutineBuilders.launch(CoroutineBuilders.scopeOf(AppUtils.plusContext(CoroutineBuilders.newJob(), IoScheduler.INSTANCE)), null, null, new TaskCoroutine(this.context, arrayList, this.callback, this.listener, null, 2), 3);
        }
    }

    public LocalEmojiTarget(ArrayList list, DataLocalEntity dataLocalEntity, List list2, Context context2, Function0 nullaryFunction, LoadingDialog loadingDialog) {
        super();
        this.emojis = list;
        this.localEntity = dataLocalEntity;
        this.names = list2;
        this.context = context2;
        this.callback = nullaryFunction;
        this.listener = loadingDialog;
    }
}
