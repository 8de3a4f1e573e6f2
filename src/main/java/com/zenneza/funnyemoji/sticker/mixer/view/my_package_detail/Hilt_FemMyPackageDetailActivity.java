/*
 * Connects a data-binding activity built on WhatsappSharingActivity to Hilt's activity component.
 * An injector listener carrying the integer 8 is attached at construction. A lazily created,
 * lock-guarded ActivityComponentManager backs generatedComponent and supplies the saved-state
 * holder that onCreate prepares and onDestroy clears. All lifecycle and factory overrides here are
 * final, so subclasses must leave them as they are.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.utils.whatsapp.WhatsappSharingActivity;

public abstract class Hilt_FemMyPackageDetailActivity<DB extends ViewDataBinding> extends WhatsappSharingActivity<DB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile because componentManager reads it outside the lock; this guarantees a published
     * manager is seen completely built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemMyPackageDetailActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityHiltInjector(this, 8));
    }


    public final ActivityComponentManager componentManager() {
        // Double-checked creation: at most one manager is stored, even when the first calls race
        // on different threads.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build injected view models and hands every other class to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are filled in only for an invalid holder, so a holder that is already valid is
        // left alone.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // The holder is assigned only in onCreate, so it is null and left untouched if that never
        // completed.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
