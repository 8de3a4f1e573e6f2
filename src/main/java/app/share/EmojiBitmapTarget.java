package app.share;

import app.core.utils.AppUtils;
import app.dialog2.LoadingDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel;
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;
import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;

import java.util.ArrayList;

import coroutines.CoroutineBuilders;
import schedulers.IoScheduler;
import target.ImageTarget;
import app.data.SuspendLambda;
import text.StringUtils;
import transition.Transition;

/**
 * Collects loaded bitmaps and, when the count reaches names.size(), publishes them to the shared
 * emoji list and starts the import on the IO scheduler.
 */
public final class EmojiBitmapTarget extends ImageTarget {
    public final int mode;
    public final ArrayList emojis;
    public final DataRemoteModel remoteModel;
    public final ArrayList names;
    public final Context context;
    public final LoadingDialog callback;


    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                String name = this.remoteModel.getName();
                // Mode 0 appends ".png" where the check finds it missing, so "smile" becomes
                // "smile.png" and "smile.png" stays unchanged.
                if (!StringUtils.endsWith(".png", name)) {
                    name = name.concat(".png");
                }
                this.emojis.add(new EmojiModel(name, bitmap));
                // Completion is detected by count alone. A bitmap that never arrives keeps the
                // count short, so nothing is published.
                if (this.emojis.size() == this.names.size()) {
                    Constant constant = Constant.INSTANCE;
                    constant.getEmojis().clear();
                    constant.getEmojis().addAll(this.emojis);
                    ArrayList arrayList = this.emojis;
                    // Each finished batch gets a new Job on the IO scheduler, independent of any
                    // other scope.
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(AppUtils.plusContext(CoroutineBuilders.newJob(), IoScheduler.INSTANCE)), null, null, new SuspendLambda(this.context, arrayList, this.callback, null, 3), 3);
                    return;
                }
                return;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                // Mode 1 keeps the remote name exactly as given, without adding a suffix.
                this.emojis.add(new EmojiModel(this.remoteModel.getName(), bitmap2));
                if (this.emojis.size() == this.names.size()) {
                    Constant constant2 = Constant.INSTANCE;
                    constant2.getEmojis().clear();
                    constant2.getEmojis().addAll(this.emojis);
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(AppUtils.plusContext(CoroutineBuilders.newJob(), IoScheduler.INSTANCE)), null, null, new ImportRemoteEmojisTask(this.emojis, this.context, this.callback, null, 0), 3);
                    return;
                }
                return;
        }
    }

    private final void showError(Drawable error) {
    }

    private final void showPlaceholder(Drawable placeholder) {
    }


    /**
     * Every target in one batch must share the same emojis and names lists, or the count check
     * never matches.
     */
    public EmojiBitmapTarget(ArrayList emojis2, DataRemoteModel dataRemoteModel, ArrayList names2, Context context2, LoadingDialog loadingDialog, int mode2) {
        super();
        this.mode = mode2;
        this.emojis = emojis2;
        this.remoteModel = dataRemoteModel;
        this.names = names2;
        this.context = context2;
        this.callback = loadingDialog;
    }
}
