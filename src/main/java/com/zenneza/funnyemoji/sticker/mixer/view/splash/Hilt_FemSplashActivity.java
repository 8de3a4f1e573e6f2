package com.zenneza.funnyemoji.sticker.mixer.view.splash;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

/**
 * The component manager is created lazily, on the first call to componentManager().
 */
public abstract class Hilt_FemSplashActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public final Object componentManagerLock = new Object();
    public i_2 savedStateHandleHolder;
    public boolean injected = false;
    public volatile O7.b_2 componentManager;

    public Hilt_FemSplashActivity() {
        // Added in the constructor so the listener exists before any context is attached.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 11));
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once set, and the inner null check
     * stops concurrent callers from creating two managers.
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
        // The holder stays null if onCreate did not reach its assignment, so the check below is
        // required.
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
