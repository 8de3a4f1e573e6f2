package com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.utils.whatsapp.WhatsappSharingActivity;

public abstract class Hilt_FemMyPackageDetailActivity<DB extends f_2> extends WhatsappSharingActivity<DB> implements b_2 {
    public i_2 savedStateHandleHolder;
    public volatile O7.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_FemMyPackageDetailActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so it runs when super.onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(new ActivityHiltInjector(this, 8));
    }


    public final O7.b_2 componentManager() {
        // Volatile check outside the lock, second check inside: concurrent first calls still yield
        // one manager.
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
        // Creates the manager on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the context-available listeners have already fired.
        this.savedStateHandleHolder = componentManager().b();
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i_2 extrasHolder = this.savedStateHandleHolder;
        // Null-checked since onCreate may have exited before assigning it.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
