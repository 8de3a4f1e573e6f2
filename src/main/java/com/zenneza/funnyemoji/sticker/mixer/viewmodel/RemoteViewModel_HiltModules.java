/*
 * Holds two Hilt module shapes for RemoteViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule.provide() always returns true.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RemoteViewModel_HiltModules {
    /**
     * The private constructor leaves the outer class as a container only.
     */
    private RemoteViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(RemoteViewModel remoteViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
