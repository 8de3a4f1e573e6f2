/*
 * Lets a data-binding intro activity obtain dependencies from Hilt. An ActivityHiltInjector tagged
 * 5 is registered as a context-available listener during construction. The activity component is
 * reached through a manager that is created on first use under a lock. onCreate then fetches the
 * saved-state holder from that manager and gives it creation extras if needed, and onDestroy
 * clears it. The lifecycle and factory methods are final.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.intro;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemIntroActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Written once under componentManagerLock. Volatile makes that single write visible to later
     * unlocked reads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemIntroActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityHiltInjector(this, 5));
    }


    public final ActivityComponentManager componentManager() {
        // First check avoids locking on every call; the second, inside the lock, stops a thread
        // that waited on the monitor from overwriting a manager another thread just stored.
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
        // Routes view-model creation through Hilt's factory, which falls back to the inherited
        // default factory for classes Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only if the holder is invalid, leaving a valid holder's existing state as
        // it is.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Guards against a destroy that follows an onCreate which never assigned the holder.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
