package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

import R7.c_2;

import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository;

/**
 * Each get() builds a new RemoteViewModel and fetches the repository from the provider again;
 * nothing is cached.
 */
public final class RemoteViewModel_Factory implements c_2 {
    private final c_2 repositoryProvider;

    private RemoteViewModel_Factory(c_2 provider) {
        this.repositoryProvider = provider;
    }

    public static RemoteViewModel_Factory create(c_2 provider) {
        return new RemoteViewModel_Factory(provider);
    }

    public static RemoteViewModel newInstance(RemoteRepository remoteRepository) {
        return new RemoteViewModel(remoteRepository);
    }

    @Override
    public RemoteViewModel get() {
        // Throws ClassCastException if the provider yields anything but a RemoteRepository.
        return newInstance((RemoteRepository) this.repositoryProvider.get());
    }
}
