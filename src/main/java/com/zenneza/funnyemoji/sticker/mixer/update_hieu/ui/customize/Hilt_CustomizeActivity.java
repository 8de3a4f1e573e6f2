/*
 * Abstract activity base that connects its subclasses to Hilt. It lazily builds one
 * ActivityComponentManager per activity and exposes that manager's generated component. It also
 * fetches a SavedStateHandleHolder after super.onCreate and clears it in onDestroy, and it routes
 * view model creation through Hilt's activity factory.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize;

import app.callbacks.ActivityHiltInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base.BaseActivity;

public abstract class Hilt_CustomizeActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  // Generated Component
  public volatile ActivityComponentManager componentCache;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleComponent;

  public boolean injected = false;

  public Hilt_CustomizeActivity() {
    // The listener is registered in the constructor so it is already in place when onCreate
    // dispatches context-available callbacks.
    addOnContextAvailableListener(new ActivityHiltInjector(this, 0));
  }

  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The unlocked check skips the lock once the manager exists,
    // and the check under componentLock stops two racing threads from each building a manager.
    // volatile publishes the finished object to other threads.
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new ActivityComponentManager(this);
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

    super.onCreate(savedInstanceState);
        lifecycleComponent = componentManager().getSavedStateHandleHolder();
        if (lifecycleComponent.isInvalid()) {
          lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
        }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
        // The field is still null if onCreate never reached the assignment, so the holder is
        // cleared only when it was actually obtained.
        if (lifecycleComponent != null) {
          lifecycleComponent.clear();
        }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, and any view model Hilt does not
    // provide is handed to the wrapped one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
