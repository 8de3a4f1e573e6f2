package com.zenneza.funnyemoji.sticker.mixer.view.no_internet;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemNoInternetActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemNoInternetActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Set up in the constructor so the listener is registered before super.onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 9));
    }


    public final O7.b_2 componentManager() {
        // Only the null case takes the lock; re-checking inside keeps racing threads from creating
        // a second manager.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, so context-available listeners have already run.
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i_2 extrasHolder = this.savedStateHandleHolder;
        // The holder can be null when onCreate never assigned it.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
