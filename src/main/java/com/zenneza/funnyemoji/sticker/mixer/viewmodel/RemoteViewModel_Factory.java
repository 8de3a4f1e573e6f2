/*
 * Dagger factory that builds a new RemoteViewModel on each get(), taking a RemoteRepository from
 * the supplied provider. create() wraps the provider, and newInstance() builds directly from a
 * repository without one.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository;

public final class RemoteViewModel_Factory implements Factory<RemoteViewModel> {
    private final Provider repositoryProvider;

    private RemoteViewModel_Factory(Provider provider) {
        this.repositoryProvider = provider;
    }

    public static RemoteViewModel_Factory create(Provider provider) {
        return new RemoteViewModel_Factory(provider);
    }

    public static RemoteViewModel newInstance(RemoteRepository remoteRepository) {
        return new RemoteViewModel(remoteRepository);
    }

    @Override
    public RemoteViewModel get() {
        // The provider is untyped, so its value is cast here; any value that is not a
        // RemoteRepository throws ClassCastException.
        return newInstance((RemoteRepository) this.repositoryProvider.get());
    }
}
