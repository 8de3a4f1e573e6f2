/*
 * Keeps Resources in an LRU cache whose budget is counted in the units of Resource.getSize.
 * Evicted resources are handed to the listener's recycler if a listener is set. onTrimMemory
 * shrinks the cache according to the system's trim level.
 */
package image.cache;

import engine.EvictionListener;
import engine.Resource;

import keys.CacheKey;

import lru.LruCache;

/**
 * An in-memory LRU cache of {@link Resource}s.
 */
public final class MemoryCache extends LruCache {
  public EvictionListener listener;

  public MemoryCache(long size) {
    super(size);
  }

  @Override
  public final int getSize(Object item) {
    Resource resource = (Resource) item;

    // A null entry still counts as 1, so every entry uses part of the budget.
    return resource == null ? 1 : resource.getSize();
  }

  @Override
  public final void onItemEvicted(Object key, Object bitmap) {
    CacheKey cacheKey = (CacheKey) key;
    Resource resource = (Resource) bitmap;
    EvictionListener listener = this.listener;
    // With no listener set, an evicted resource is dropped without being recycled.
    if (listener != null && resource != null) {
      listener.resourceRecycler.recycle(resource, true);
    }
  }

  // Empties the cache from level 40 up; halves it from level 20 up and at level 15.
  public final void onTrimMemory(int level) {
    if (level >= 40) {
      trimToSize(0);
      return;
    }

    boolean shouldHalve = level >= 20 ||
            level == 15;

    // Levels below 20 other than 15, such as 5 or 10, leave the cache unchanged.
    if (!shouldHalve) {
      return;
    }

    long targetSize;
    synchronized (this) {
      targetSize = maxSize;
    }

    // For example, a maxSize of 100000000 at level 20 trims to 50000000; the limit itself is not
    // changed.
    trimToSize(targetSize / 2);
  }
}
