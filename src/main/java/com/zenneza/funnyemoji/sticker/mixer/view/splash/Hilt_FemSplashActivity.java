/*
 * Base activity that wires Hilt into the splash screen, following the same pattern. A
 * context-available listener starts injection, and a lazily created ActivityComponentManager backs
 * generatedComponent(). Hilt's activity factory replaces the default ViewModel factory. onCreate
 * fetches the manager's SavedStateHandleHolder and supplies creation extras if it is invalid, and
 * onDestroy clears that holder.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.splash;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemSplashActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    /**
     * Created at most once per activity by componentManager(); volatile makes the published
     * manager visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public Hilt_FemSplashActivity() {
        // The 11 is passed through to ActivityHiltInjector as given.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 11));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: after the first creation the lock is never taken again, and the
        // inner check prevents a second manager.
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
        // The superclass factory remains the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The manager must exist before this call; componentManager() creates it here if nothing
        // has done so yet.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder needs extras, and a valid one is left as it is.
        if (savedStateHandleHolder.isInvalid()) {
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
