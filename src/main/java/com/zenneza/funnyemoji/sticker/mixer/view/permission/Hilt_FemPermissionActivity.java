package com.zenneza.funnyemoji.sticker.mixer.view.permission;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

/**
 * Every route to the component goes through componentManager(), so the manager is built only on
 * first use.
 */
public abstract class Hilt_FemPermissionActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public final Object componentManagerLock = new Object();
    public i_2 savedStateHandleHolder;
    public boolean injected = false;
    public volatile O7.b_2 componentManager;

    public Hilt_FemPermissionActivity() {
        // Registered in the constructor so the listener is in place before the activity gets a
        // context.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 10));
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it keeps two threads from each building a manager.
     */
    public final O7.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new O7.b_2(this);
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
        return a_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.a()) {
            savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is still null if onCreate never got past super.onCreate, hence the check
        // below.
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
