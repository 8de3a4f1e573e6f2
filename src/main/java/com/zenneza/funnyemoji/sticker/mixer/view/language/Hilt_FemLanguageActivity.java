package com.zenneza.funnyemoji.sticker.mixer.view.language;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemLanguageActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemLanguageActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so it is registered before super.onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 6));
    }


    public final O7.b_2 componentManager() {
        // The fast path reads the volatile field without locking; the second check under
        // componentManagerLock stops a duplicate manager.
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
        // Creates the manager on the first call.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetched only after super.onCreate, once context-available listeners have run.
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // May be null if onCreate never got this far.
        i_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
