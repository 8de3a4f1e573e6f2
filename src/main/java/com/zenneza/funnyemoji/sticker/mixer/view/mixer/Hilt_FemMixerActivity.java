/*
 * Base class for the mixer activity that builds its Hilt activity component lazily and fills the
 * activity's sharedPref field. The component manager comes from the overridable
 * createComponentManager and is cached by getComponentManager, which generatedComponent,
 * componentManager and initSavedStateHandleHolder all use. The inject method runs the field
 * assignment at most once per instance. onCreate must run before the saved-state holder exists,
 * and onDestroy clears it. Unlike the other activity bases, its lifecycle overrides are not final.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.mixer;

import app.callbacks.ActivityHiltInjector;

import app.injection.ActivityComponent;

import app.share.PreferencesStore;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public  abstract class Hilt_FemMixerActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked read in getComponentManager sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a second inject call returns without touching the field again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of the {@code Hilt_FemMixerActivity} class.
   */
  public Hilt_FemMixerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place when the activity's context first
    // becomes available.
    addOnContextAvailableListener(new ActivityHiltInjector(this, 7));
  }

  private void initSavedStateHandleHolder() {
    // Called only after super.onCreate. If the holder is invalid it receives the default creation
    // extras; if valid it is left as is.
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Subclasses may override this to supply a different manager; getComponentManager calls it at
   * most once and caches the result.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Outer check avoids locking once created; the inner check inside the lock stops concurrent
    // callers from each invoking createComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ActivityComponent component = (ActivityComponent) generatedComponent();
      // Requires the generated component to be an ActivityComponent and this object to be a
      // FemMixerActivity, or a ClassCastException is thrown. The preferences store is read through
      // the singleton component's provider.
      FemMixerActivity_MembersInjector.injectSharedPref((FemMixerActivity) this, (PreferencesStore) ((ActivityComponent) component).singletonComponent.sharedPrefProvider.get());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandleHolder, in which case there is nothing to
    // clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
