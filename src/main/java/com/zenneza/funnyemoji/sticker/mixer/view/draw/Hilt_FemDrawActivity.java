/*
 * Attaches this data-binding activity base to Hilt's activity dependency graph. The constructor
 * registers an ActivityHiltInjector for when the context becomes available. componentManager
 * lazily builds the single manager that generatedComponent and onCreate share. onCreate and
 * onDestroy prepare and release the saved-state holder, and because these and the factory getter
 * are final, subclasses cannot override them.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.draw;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemDrawActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that a manager built under the lock by one thread is seen fully constructed by a
     * thread reading it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemDrawActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityHiltInjector(this, 3));
    }


    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the monitor once the manager exists, and
        // the inner check stops two racing threads from each creating one.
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
        // Wraps the inherited factory so Hilt can build view models from this activity's
        // component, and falls back to the inherited factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are attached only when the holder reports itself invalid, so a holder that is
        // already valid is left unchanged.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // The field is still null if onCreate never reached the assignment, so clear is skipped in
        // that case.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
