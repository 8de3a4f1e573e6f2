/*
 * An LRU cache that, when it releases an entry, puts the entry's PooledKey back into the shared
 * PooledKey deque for reuse, holding that deque's lock.
 */
package app.events2;

import java.util.ArrayDeque;

import util.LruCache;

public final class PoolRecycler extends LruCache {
    public PoolRecycler(long size) {
        super(size);
    }

    @Override
    public final void release(Object obj, Object obj2) {
        PooledKey pooledKey = (PooledKey) obj;
        pooledKey.getClass();
        ArrayDeque arrayDeque = PooledKey.POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledKey);
        }
    }
}
