package com.zenneza.funnyemoji.sticker.mixer.view.intro;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public abstract class Hilt_FemIntroActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemIntroActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered before onCreate so it runs in the context-available dispatch that
        // super.onCreate performs.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 5));
    }


    public final O7.b_2 componentManager() {
        // The lock is taken only while the volatile field is null; the inner check makes the first
        // created manager the only one.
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
        // Follows super.onCreate, so the context-available listeners have run first.
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards a destroy where onCreate never assigned the holder.
        i_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
