/*
 * Owns one model loader registry built from the given list factory and offers a lookup, under this
 * object's lock, of the data classes registered for a model class.
 */
package app.events2;

import com.google.android.gms.internal.ads.r3_2;

import java.util.ArrayList;

public final class LoaderRegistry {
    public final ObjectPool pool;
    public final ModelLoaderRegistry factory;

    public LoaderRegistry(r3_2 listFactory) {
        ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(listFactory);
        ObjectPool objectPool = new ObjectPool(0);
        this.pool = objectPool;
        this.factory = modelLoaderRegistry;
    }

    /**
     * Returns the registry's distinct data classes whose entries accept the given model class, in
     * registration order.
     */
    public final synchronized ArrayList getLoaders(Class cls) {
        ModelLoaderRegistry modelLoaderRegistry;
        modelLoaderRegistry = this.factory;
        return modelLoaderRegistry.getLoaderClasses(cls);
    }
}
