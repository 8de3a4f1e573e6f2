/*
 * Base class that connects a data-binding activity to Hilt's per-activity component. Construction
 * registers an injector callback with the integer 4. The lazily created ActivityComponentManager
 * is shared by generatedComponent and by onCreate, which pulls the saved-state holder from it.
 * onDestroy releases that holder afterwards, and the final lifecycle overrides keep subclasses
 * from replacing this setup.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.interact;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemInteractActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile pairs with the lock below, so threads that skip the lock still see either null or a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemInteractActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityHiltInjector(this, 4));
    }


    public final ActivityComponentManager componentManager() {
        // The unlocked null test is the fast path. Re-testing inside the synchronized block
        // ensures only one ActivityComponentManager is ever stored, even when two threads arrive
        // together.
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
        // Hilt's activity factory handles Hilt view models and delegates every other request to
        // the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the activity's default creation extras. A valid one keeps
        // whatever it already holds.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate did not get as far as reading the holder, so there is nothing to
        // clear.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
