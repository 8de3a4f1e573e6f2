/*
 * Keeps an ordered list of registrations, each pairing a model class and a data class with a
 * factory, and builds loaders from the ones that match. Every lookup runs under the object's lock.
 * While an entry's factory is building, the entry sits in a set, so a factory that asks this
 * registry for loaders during its own build does not reach itself again. Matches are combined into
 * one loader, returned alone, or replaced by EMPTY_LOADER when nothing matched but an in-progress
 * entry was skipped.
 */
package app.events2;

import com.google.android.gms.internal.ads.r3_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final ListPool DEFAULT_POOL = new ListPool(10);
    public static final SmallListPool EMPTY_LOADER = new SmallListPool(2);
    /**
     * Entries whose factory build is under way in the current call chain; the whole set is cleared
     * if any build throws.
     */
    public final HashSet activeEntries = new HashSet();
    public final ArrayList entries = new ArrayList();
    public final r3_2 listFactory;
    public final ListPool pool = DEFAULT_POOL;

    public ModelLoaderRegistry(r3_2 listFactory) {
        this.listFactory = listFactory;
    }

    public final synchronized void add(Class cls, Class cls2, ModelLoaderFactory fac) {
        LoaderEntry loaderEntry = new LoaderEntry(cls, cls2, fac);
        ArrayList arrayList = this.entries;
        // Appending at the end keeps registration order, which is the order in which build and
        // getAllLoaders produce loaders.
        arrayList.add(arrayList.size(), loaderEntry);
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        boolean skippedActive;
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            skippedActive = false;
            while (it.hasNext()) {
                LoaderEntry loaderEntry = (LoaderEntry) it.next();
                // Entries already being built are skipped to avoid recursion.
                if (this.activeEntries.contains(loaderEntry)) {
                    skippedActive = true;
                } else if (loaderEntry.modelClass.isAssignableFrom(cls) && loaderEntry.dataClass.isAssignableFrom(cls2)) {
                    this.activeEntries.add(loaderEntry);
                    arrayList.add(loaderEntry.factory.build(this));
                    this.activeEntries.remove(loaderEntry);
                }
            }
            // Two or more matches are wrapped together with the list factory into a single loader
            // that holds all of them.
            if (arrayList.size() > 1) {
                ListPool listPool = this.pool;
                r3_2 listFactory = this.listFactory;
                listPool.getClass();
                return new ContextActionHandler(2, arrayList, listFactory);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else {
                // Returning EMPTY_LOADER instead of throwing lets a nested build go on when the
                // only candidate was the entry already being built.
                if (skippedActive) {
                    return EMPTY_LOADER;
                }
                throw new com.bumptech.glide.f_2("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            // Clearing the set on any failure keeps a factory error from leaving entries marked as
            // in progress.
            this.activeEntries.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getAllLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry loaderEntry = (LoaderEntry) it.next();
                // Unlike build, only the model class is matched, and skipping an in-progress entry
                // has no effect on the result.
                if (!this.activeEntries.contains(loaderEntry) && loaderEntry.modelClass.isAssignableFrom(cls)) {
                    this.activeEntries.add(loaderEntry);
                    arrayList.add(loaderEntry.factory.build(this));
                    this.activeEntries.remove(loaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getLoaderClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry loaderEntry = (LoaderEntry) it.next();
            // Each data class is listed once even if several entries register it, and
            // activeEntries is not consulted here.
            if (!arrayList.contains(loaderEntry.dataClass) && loaderEntry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(loaderEntry.dataClass);
            }
        }
        return arrayList;
    }
}
