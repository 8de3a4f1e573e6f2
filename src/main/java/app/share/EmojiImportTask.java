package app.share;

import android.content.Context;

import app.cache.ResultChecks;
import app.context.Continuation;
import app.dialog2.LoadingDialog;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Deferred;
import dispatchers.HandlerHolder;
import functions.BinaryFunction;
import lambdas.SuspendLambdaBase;
import measurement.BackgroundTask;
import scopes.MainDispatcherLoader;
import values.UnitHolder;

import com.zenneza.funnyemoji.sticker.mixer.utils.Constant;

import java.util.ArrayList;

/**
 * Suspend body with two modes. create binds a fresh copy to a scope, and invoke runs that copy
 * immediately with Unit.
 */
public final class EmojiImportTask extends SuspendLambdaBase implements BinaryFunction {

    public Object scope;

    public final int mode;
    public final ArrayList names;
    public final Context context;
    public final long time;
    public final LoadingDialog callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultChecks.throwOnFailure(obj);
                Constant constant = Constant.INSTANCE;
                // The shared emoji list is replaced wholesale, so anyone reading it afterwards
                // sees only this batch's names.
                constant.getEmojis().clear();
                constant.getEmojis().addAll(this.names);
                Context context = this.context;
                // The Deferred from the background task goes to the main-dispatcher coroutine
                // together with the start time, the dialog and the context.
                CoroutineBuilders.launch(coroutineScope, MainDispatcherLoader.dispatcher, null, new DismissDialogCoroutine(CoroutineBuilders.async(coroutineScope, null, new BackgroundTask(context, this.names, null, 5), 3), this.time, this.callback, this.context, null), 2);
                return UnitHolder.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                ResultChecks.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList();
                // arrayList is filled asynchronously by the collecting coroutine. The share
                // coroutine receives both, so it has to await deferred before the list is
                // complete.
                Deferred deferred = CoroutineBuilders.async(coroutineScope2, null, new CollectUrisCoroutine(this.names, this.context, arrayList, null, 0), 3);
                HandlerHolder handlerHolder = MainDispatcherLoader.dispatcher;
                Context context2 = this.context;
                CoroutineBuilders.launch(coroutineScope2, handlerHolder, null, new ShareImagesCoroutine(deferred, this.time, this.callback, context2, arrayList, null), 2);
                return UnitHolder.INSTANCE;
        }
    }

    public EmojiImportTask(ArrayList list, Context context, long time, LoadingDialog loadingDialog, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;

        this.names = list;
        this.context = context;
        this.time = time;
        this.callback = loadingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The copy keeps this mode, so it runs the same branch, and it stores the scope
                // that invokeSuspend reads.
                EmojiImportTask shareLocalImages = new EmojiImportTask(this.names, this.context, this.time, this.callback, continuation, 0);
                shareLocalImages.scope = obj;
                return shareLocalImages;
            default:
                EmojiImportTask shareLocalImages2 = new EmojiImportTask(this.names, this.context, this.time, this.callback, continuation, 1);
                shareLocalImages2.scope = obj;
                return shareLocalImages2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                EmojiImportTask shareLocalImages = (EmojiImportTask) create(obj, (Continuation) obj2);
                UnitHolder unit = UnitHolder.INSTANCE;
                // The body runs synchronously on a fresh instance, and Unit is returned whatever
                // invokeSuspend produced.
                shareLocalImages.invokeSuspend(unit);
                return unit;
            default:
                EmojiImportTask shareLocalImages2 = (EmojiImportTask) create(obj, (Continuation) obj2);
                UnitHolder unit2 = UnitHolder.INSTANCE;
                shareLocalImages2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
