/*
 * Base activity that sets up Hilt injection for the permission screen. The constructor registers
 * an ActivityHiltInjector that runs once a context is available. componentManager() lazily builds
 * the one ActivityComponentManager that generatedComponent() and onCreate both read. The default
 * ViewModel factory is wrapped by Hilt's. onCreate takes the SavedStateHandleHolder from that
 * manager and gives it creation extras when it is invalid, and onDestroy clears it.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.permission;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemPermissionActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Lock used only by componentManager(), so that two threads can never create two managers.
     */
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    /**
     * volatile so that a thread seeing a non-null value also sees a fully built manager; it is
     * written only inside componentManager().
     */
    public volatile ActivityComponentManager componentManager;

    public Hilt_FemPermissionActivity() {
        // The 10 is handed to ActivityHiltInjector unchanged, and the activity calls the listener
        // once its context becomes available.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 10));
    }

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and falls back to the superclass factory for all
        // others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; the holder belongs to the manager, and the same instance is
        // cleared in onDestroy.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // An invalid holder is given the activity's default creation extras so that
            // saved-state handles can be built from them.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
