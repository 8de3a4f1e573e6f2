/*
 * Wraps one object as a key whose equality and hash are those of the wrapped object. Instances are
 * taken from a shared deque under its lock, and a new one is made only when the deque is empty.
 */
package app.events2;

import java.util.ArrayDeque;

import util.CharTable;

public final class PooledKey {
    public static final ArrayDeque POOL;

    static {
        char[] chars = CharTable.CHARS;
        POOL = new ArrayDeque(0);
    }

    public Object key;

    public static PooledKey obtain(Object obj) {
        PooledKey pooledKey;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            pooledKey = (PooledKey) arrayDeque.poll();
        }
        if (pooledKey == null) {
            pooledKey = new PooledKey();
        }
        pooledKey.key = obj;
        return pooledKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PooledKey) {
            Object obj2 = ((PooledKey) obj).key;
            Object obj3 = this.key;
            // equals and hashCode call methods on this.key, so the key must be set first, as
            // obtain does.
            if (obj3.equals(obj2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
