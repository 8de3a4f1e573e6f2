/*
 * Singleton Dagger factory that yields KeyModule's boolean. create() returns one shared instance,
 * built lazily when InstanceHolder is first loaded, and get() boxes the value from provide(),
 * which is always true.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

import dagger.internal.Factory;

public final class RemoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * JVM class initialization builds INSTANCE once, on first access, without any locking
         * here.
         */
        static final RemoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static RemoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return RemoteViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result so that it fits Factory<Boolean>.
        return Boolean.valueOf(provide());
    }
}
