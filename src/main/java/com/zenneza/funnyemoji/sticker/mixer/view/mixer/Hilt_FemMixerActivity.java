package com.zenneza.funnyemoji.sticker.mixer.view.mixer;

import app.callbacks.ActivityHiltInjector;

import di.ActivityComponentImpl;

import injection.ActivityComponent;

import app.share.PreferencesStore;

import O7.i_2;

import Q7.b_2;

import a.a_2;

import a0.f_2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity;

public  abstract class Hilt_FemMixerActivity<VB extends f_2> extends BaseActivity<VB> implements b_2 {
  private volatile O7.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private i_2 savedStateHandleHolder;

  /**
   * Creates a new instance of the {@code Hilt_FemMixerActivity} class.
   */
  public Hilt_FemMixerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Queued in the constructor so it runs during the context-available dispatch in
    // super.onCreate.
    addOnContextAvailableListener(new ActivityHiltInjector(this, 7));
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().b();
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Overridable hook; getComponentManager calls it at most once, under the lock.
   */
  public O7.b_2 createComponentManager() {
    return new O7.b_2(this);
  }

  public final O7.b_2 getComponentManager() {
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
      // Set before the lookup, so later calls are no-ops even if this one throws.
      injected = true;
      // The casts require this to be a FemMixerActivity and the component to be an
      // ActivityComponentImpl; otherwise a ClassCastException is thrown.
      ActivityComponent component = (ActivityComponent) generatedComponent();
      FemMixerActivity_MembersInjector.injectSharedPref((FemMixerActivity) this, (PreferencesStore) ((ActivityComponentImpl) component).singletonComponent.sharedPrefProvider.get());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.d(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once context-available listeners have run.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreate never assigned it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }
}
