package com.zenneza.funnyemoji.sticker.mixer.view.interact;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemInteractActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemInteractActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Queued here so it runs when super.onCreate dispatches context-available listeners.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 4));
    }


    public final O7.b_2 componentManager() {
        // Double-checked locking on a volatile field: at most one manager is created even if
        // several threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new O7.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // First use creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Comes after super.onCreate, so the context-available listeners have already run.
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null-checked because onCreate may not have assigned it.
        i_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
