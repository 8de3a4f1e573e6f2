/*
 * get() dispatches on the id fixed at construction and calls the module or the factory anew each
 * time, keeping nothing, so reuse of one instance needs a caching wrapper.
 */
package app.injection;

import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository_Factory;

import dagger.internal.Provider;

/**
 * One provider of the application component, chosen by id: 0 the preferences store, 2 the remote
 * repository.
 */
public final class SwitchingProvider implements Provider<Object> {
    public final ApplicationComponent component;
    public final int id;

    public SwitchingProvider(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return component.appModule.provideSharedPref();
            case 2: return RemoteRepository_Factory.newInstance();
            // Any other id, 1 included, throws an AssertionError carrying the id on the first
            // get(), not at construction.
            default: throw new AssertionError(id);
        }
    }
}
