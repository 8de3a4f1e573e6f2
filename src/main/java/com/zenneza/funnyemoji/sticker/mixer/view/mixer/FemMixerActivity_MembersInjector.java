/*
 * Sets the sharedPref field of a FemMixerActivity from a provider, both for a given instance and
 * through a static helper that Hilt_FemMixerActivity.inject calls directly.
 */
package com.zenneza.funnyemoji.sticker.mixer.view.mixer;

import dagger.internal.Provider;

import dagger.MembersInjector;

import app.share.PreferencesStore;

public final class FemMixerActivity_MembersInjector implements MembersInjector<FemMixerActivity> {
  private final Provider sharedPrefProvider;

  private FemMixerActivity_MembersInjector(Provider sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<FemMixerActivity> create(
      Provider sharedPrefProvider) {
    return new FemMixerActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(FemMixerActivity instance) {
    // The provider is untyped, so its value is cast to PreferencesStore; a value of any other type
    // throws ClassCastException here.
    injectSharedPref(instance, (PreferencesStore) sharedPrefProvider.get());
  }

  public static void injectSharedPref(FemMixerActivity instance, PreferencesStore sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
