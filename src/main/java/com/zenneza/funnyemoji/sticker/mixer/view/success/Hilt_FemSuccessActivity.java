package com.zenneza.funnyemoji.sticker.mixer.view.success;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

/**
 * The component manager is built lazily; componentManager() is the only place that creates it.
 */
public abstract class Hilt_FemSuccessActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public final Object componentManagerLock = new Object();
    public i_2 savedStateHandleHolder;
    public boolean injected = false;
    public volatile O7.b_2 componentManager;

    public Hilt_FemSuccessActivity() {
        // Registered here so the listener is set before the activity receives a context.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 12));
    }

    /**
     * Double-checked locking: volatile makes the published manager visible to other threads, and
     * the inner null check prevents a second instance.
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
    public void onDestroy() {
        super.onDestroy();
        // drop the holder's reference once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
