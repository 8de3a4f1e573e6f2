/*
 * Creates RemoteViewModel instances on demand, taking the repository from the application
 * component it was given.
 */
package app.injection;

import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository;
import com.zenneza.funnyemoji.sticker.mixer.viewmodel.RemoteViewModel;
import dagger.internal.Provider;

public final class RemoteViewModelProvider implements Provider {
    public final ApplicationComponent applicationComponent;
    public RemoteViewModelProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
    @Override
    public final Object get() {
        // A new view model is built on each get(), but every one of them receives the repository
        // held by the application's DoubleCheck provider.
        return new RemoteViewModel((RemoteRepository)applicationComponent.remoteRepositoryProvider.get());
    }
}
