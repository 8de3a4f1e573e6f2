package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize;

import app.callbacks.ActivityHiltInjector;

import O7.i_2;

import Q7.b_2;

import U0.a_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base.BaseActivity;

/**
 * Base activity that creates its injection component lazily and injects itself once the context
 * becomes available.
 */
public abstract class Hilt_CustomizeActivity<T extends a_2> extends BaseActivity<T> implements b_2 {

  // Generated Component
  public volatile O7.b_2 componentCache;

  /**
   * Lock guarding the one-time creation of componentCache.
   */
  public final Object componentLock = new Object();

  public i_2 lifecycleComponent;

  public boolean injected = false;

  /**
   * The listener is added in the constructor so injection runs before onCreate uses any injected
   * field.
   */
  public Hilt_CustomizeActivity() {
    addOnContextAvailableListener(new ActivityHiltInjector(this, 0));
  }

  /**
   * Double-checked locking: componentCache is volatile, so only one instance is ever created and
   * stored.
   */
  public final O7.b_2 componentManager() {
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new O7.b_2(this);
        }
      }
    }
    return componentCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // super.onCreate runs first; the component is read only after the activity has been created.
    super.onCreate(savedInstanceState);
        lifecycleComponent = componentManager().b();
        if (lifecycleComponent.a()) {
          lifecycleComponent.b(getDefaultViewModelCreationExtras());
        }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
        // Null check covers an activity destroyed before onCreate assigned lifecycleComponent.
        if (lifecycleComponent != null) {
          lifecycleComponent.a = null;
        }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a.a_2.d(this, super.getDefaultViewModelProviderFactory());
  }
}
