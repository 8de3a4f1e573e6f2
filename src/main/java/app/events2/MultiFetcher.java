/*
 * Tries a non-empty list of fetchers one at a time and acts as the callback for each. Starting
 * stores the priority and callback, takes an exception list from the pool, and starts the fetcher
 * at currentIndex. A null result or a failure moves on to the next fetcher, and non-null data goes
 * straight to the outer callback. If the last fetcher also yields nothing, the collected failures
 * are reported together in one fetch exception. The cleanup method returns the list to the pool
 * and cleans up every fetcher.
 */
package app.events2;

import engine.FetchException;
import pool.Pool;
import util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFetcher implements com.bumptech.glide.load.data.e_2, com.bumptech.glide.load.data.d_2 {
    public com.bumptech.glide.load.data.d_2 callback;
    public int currentIndex;
    public List exceptions;
    public final ArrayList fetchers;
    public boolean isCancelled;
    public com.bumptech.glide.e_2 priority;
    public final Pool pool;

    public MultiFetcher(ArrayList arrayList, Pool pool) {
        this.pool = pool;
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = arrayList;
        this.currentIndex = 0;
    }

    @Override
    public final Class a() {
        // The data class is taken from the first fetcher alone.
        return ((com.bumptech.glide.load.data.e_2) this.fetchers.get(0)).a();
    }

    @Override
    public final void b() {
        List<Throwable> list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator<com.bumptech.glide.load.data.e_2> it = this.fetchers.iterator();
        while (it.hasNext()) {
            it.next().b();
        }
    }

    @Override
    public final void c(Exception exc) {
        List<Throwable> list = this.exceptions;
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exc);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator<com.bumptech.glide.load.data.e_2> it = this.fetchers.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    @Override
    public final int d() {
        return ((com.bumptech.glide.load.data.e_2) this.fetchers.get(0)).d();
    }

    @Override
    public final void e(com.bumptech.glide.e_2 priority, com.bumptech.glide.load.data.d_2 callback) {
        this.priority = priority;
        this.callback = callback;
        // The next fetcher keeps the list that holds the earlier fetchers' failures.
        if (this.exceptions == null) {
            this.exceptions = (List) this.pool.acquire();
        }
        ((com.bumptech.glide.load.data.e_2) this.fetchers.get(this.currentIndex)).e(priority, this);
        // A cancel that arrived while the fetcher was starting is passed to all fetchers again,
        // which reaches the one that just started.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override
    public final void f(Object obj) {
        if (obj != null) {
            this.callback.f(obj);
        } else {
            startNextOrFail();
        }
    }

    public final void startNextOrFail() {
        if (this.isCancelled) {
            return;
        }
        // With three fetchers, index 0 or 1 moves on to the next one, and at index 2 the collected
        // failure is reported.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            e(this.priority, this.callback);
            return;
        }
        List<Throwable> list = this.exceptions;
        Preconditions.requireNonNull(list);
        // A copy is passed because the pooled list itself goes back to the pool in the cleanup
        // method.
        this.callback.c(new FetchException("Fetch failed", new ArrayList(list)));
    }
}
