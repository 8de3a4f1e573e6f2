package com.zenneza.funnyemoji.sticker.mixer.view.draw;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemDrawActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemDrawActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so it exists before ComponentActivity dispatches
        // context-available listeners during onCreate.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 3));
    }


    public final O7.b_2 componentManager() {
        // The volatile read avoids locking once the field is set; the re-check under the lock
        // keeps a single manager per activity.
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
        // Runs first, so context-available listeners, including the one added in the constructor,
        // have run before the holder is fetched.
        super.onCreate(bundle);
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Still null if onCreate did not reach the assignment.
        i_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
