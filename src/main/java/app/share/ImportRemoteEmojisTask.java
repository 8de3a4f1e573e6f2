/*
 * Coroutine body that, for a list of emojis, starts an async CollectUrisCoroutine that fills a
 * fresh list. It then launches a ShareImagesJob on the main dispatcher with that deferred result,
 * the same list, the callback and the context. mode chooses the variant given to both child jobs:
 * mode 0 passes 1 and 0, and any other mode passes 2 and 1. create copies the task with the new
 * continuation and stores the scope it receives, and invoke runs that copy at once with the unit
 * value.
 */
package app.share;

import app.cache.ResultChecks;
import app.context.Continuation;
import app.dialog2.LoadingDialog;

import android.content.Context;

import java.util.ArrayList;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Deferred;
import dispatchers.HandlerHolder;
import functions.BinaryFunction;
import lambdas.SuspendLambdaBase;
import scopes.MainDispatcherLoader;
import values.UnitHolder;

public final class ImportRemoteEmojisTask extends SuspendLambdaBase implements BinaryFunction {

    /**
     * The coroutine scope handed to create; invokeSuspend launches both child jobs in it.
     */
    public Object scope;

    public final int mode;
    public final ArrayList names;
    public final Context context;
    public final LoadingDialog callback;


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultChecks.throwOnFailure(obj);
                // The same list goes to the URI collector and to the share job, so the share job
                // works on whatever the collector adds to it.
                ArrayList arrayList = new ArrayList();
                Deferred deferred = CoroutineBuilders.async(coroutineScope, null, new CollectUrisCoroutine(this.names, this.context, arrayList, null, 1), 3);
                HandlerHolder handlerHolder = MainDispatcherLoader.dispatcher;
                // This launch uses the main dispatcher, while the async collector above is started
                // in the scope with no dispatcher given.
                CoroutineBuilders.launch(coroutineScope, handlerHolder, null, new ShareImagesJob(deferred, this.callback, this.context, arrayList, null, 0), 2);
                return UnitHolder.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                ResultChecks.throwOnFailure(obj);
                ArrayList arrayList2 = new ArrayList();
                Deferred deferred2 = CoroutineBuilders.async(coroutineScope2, null, new CollectUrisCoroutine(this.names, this.context, arrayList2, null, 2), 3);
                HandlerHolder handlerHolder2 = MainDispatcherLoader.dispatcher;
                CoroutineBuilders.launch(coroutineScope2, handlerHolder2, null, new ShareImagesJob(deferred2, this.callback, this.context, arrayList2, null, 1), 2);
                return UnitHolder.INSTANCE;
        }
    }

    public ImportRemoteEmojisTask(ArrayList arrayList, Context context, LoadingDialog loadingDialog, Continuation continuation, int mode) {
        // The 2 matches the two arguments invoke takes, a scope and a continuation.
        super(2, continuation);
        this.mode = mode;

        this.names = arrayList;
        this.context = context;
        this.callback = loadingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ImportRemoteEmojisTask shareLocalImages = new ImportRemoteEmojisTask(this.names, this.context, this.callback, continuation, 0);
                shareLocalImages.scope = obj;
                return shareLocalImages;
            default:
                ImportRemoteEmojisTask shareLocalImages2 = new ImportRemoteEmojisTask(this.names, this.context, this.callback, continuation, 1);
                shareLocalImages2.scope = obj;
                return shareLocalImages2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ImportRemoteEmojisTask shareLocalImages = (ImportRemoteEmojisTask) create(obj, (Continuation) obj2);
                UnitHolder unit = UnitHolder.INSTANCE;
                // The result of invokeSuspend is not used; unit is returned because the body never
                // suspends and always returns unit itself.
                shareLocalImages.invokeSuspend(unit);
                return unit;
            default:
                ImportRemoteEmojisTask shareLocalImages2 = (ImportRemoteEmojisTask) create(obj, (Continuation) obj2);
                UnitHolder unit2 = UnitHolder.INSTANCE;
                shareLocalImages2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
