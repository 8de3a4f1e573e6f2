/*
 * Base activity that adds Hilt injection to the success screen. The constructor registers an
 * ActivityHiltInjector for when a context is available. componentManager() creates one
 * ActivityComponentManager on demand, and generatedComponent() delegates to it. The ViewModel
 * factory is wrapped by Hilt's, and onCreate and onDestroy set up and clear the shared
 * SavedStateHandleHolder.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.success;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemSuccessActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    /**
     * Read without the lock on the fast path, so it must stay volatile.
     */
    public volatile ActivityComponentManager componentManager;

    public Hilt_FemSuccessActivity() {
        // The 12 goes to ActivityHiltInjector unchanged.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 12));
    }

    public final ActivityComponentManager componentManager() {
        // The null check outside the lock avoids synchronizing on every call, and the check inside
        // it stops a racing thread from replacing a manager that was already built.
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
        // Non-Hilt view models still come from the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default creation extras before any view model reads saved
        // state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Not final here, so a subclass may override it; such an override must call super so that the
     * holder still gets cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
