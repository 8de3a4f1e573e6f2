/*
 * Receives one decoded bitmap per load and adds it to a list shared with the other targets of the
 * same batch, naming it image, then the index, then .png. Once the shared list is as long as the
 * names list, its contents replace the global emoji list. A coroutine is then launched on the IO
 * scheduler with the collected emojis, the context and the loading dialog.
 */
package app.share;

import app.core.utils.AppUtils;
import app.dialog2.LoadingDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;

import java.util.ArrayList;

import coroutines.CoroutineBuilders;
import coroutines.Job;
import schedulers.IoScheduler;
import strings.StringBuilders;
import target.ImageTarget;
import transition.Transition;

public final class EncodedBitmapTarget extends ImageTarget {
    public final ArrayList emojis;
    public final int index;
    public final ArrayList names;
    public final Context context;
    public final LoadingDialog callback;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        StringBuilder startToContinue = new StringBuilder("image");
        // For index 4 the name is image4.png.
        String continueToEnd = StringBuilders.appendAndBuild(this.index, ".png", startToContinue);
        this.emojis.add(new EmojiModel(continueToEnd, bitmap));
        // Every target except the last to finish returns here; with three names, only the third
        // bitmap to arrive replaces the global list and launches the task.
        if (this.emojis.size() != this.names.size()) {
            return;
        }
        Constant constant = Constant.INSTANCE;
        constant.getEmojis().clear();
        constant.getEmojis().addAll(this.emojis);
        ArrayList arrayList = this.emojis;
        Job job = CoroutineBuilders.newJob();
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(AppUtils.plusContext(job, IoScheduler.INSTANCE)), null, null, new ImportRemoteEmojisTask(arrayList, this.context, this.callback, null, 1), 3);
    }

    public EncodedBitmapTarget(ArrayList list, int index, ArrayList list2, Context context, LoadingDialog loadingDialog) {
        super();
        this.emojis = list;
        this.index = index;
        this.names = list2;
        this.context = context;
        this.callback = loadingDialog;
    }
}
