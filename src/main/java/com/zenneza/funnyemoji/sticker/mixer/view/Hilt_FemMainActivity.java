/*
 * Hilt base class between WhatsappSharingActivity and FemMainActivity. The constructor registers
 * an ActivityHiltInjector, and componentManager() lazily creates the one ActivityComponentManager.
 * onCreate then takes that manager's SavedStateHandleHolder, and onDestroy clears it. The
 * ViewModel factory is also routed through Hilt.
 */
package com.zenneza.funnyemoji.sticker.mixer.view;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.utils.whatsapp.WhatsappSharingActivity;

/**
 * VB is the data-binding type passed straight up to WhatsappSharingActivity.
 */
public abstract class Hilt_FemMainActivity<VB extends ViewDataBinding> extends WhatsappSharingActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile so that a manager written under the lock is fully visible to threads that skip the
     * lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final and made in the constructor, so every thread locks on the same object.
     */
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemMainActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so it is registered before super.onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 1));
    }


    public final ActivityComponentManager componentManager() {
        // The fast path reads the volatile field without locking; the second check under
        // componentManagerLock stops a duplicate manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on the first call.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt's ViewModel factory comes first and the default
        // stays as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetched only after super.onCreate, once context-available listeners have run.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            // Creation extras go to the holder only when it reports itself invalid; a valid holder
            // keeps what it has.
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // May be null if onCreate never got this far.
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Cleared after super.onDestroy, so superclass teardown still sees the holder intact.
            extrasHolder.clear();
        }
    }
}
