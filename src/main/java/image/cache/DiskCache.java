package image.cache;

import java.io.File;

import keys.CacheKey;
import refs.BitmapRef;

/** A simple interface for a disk cache. */
public interface DiskCache {

  /** Get the File for the given {@link CacheKey}. */
  File get(CacheKey key);

  /**
   * Stores the entry under key so that get can later return its File.
   */
  void put(CacheKey key, BitmapRef bref);
}
