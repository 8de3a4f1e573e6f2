package com.zenneza.funnyemoji.sticker.mixer.view.mixer;

import R7.c_2;

import dagger.MembersInjector;

import app.share.PreferencesStore;

public final class FemMixerActivity_MembersInjector implements MembersInjector<FemMixerActivity> {
  private final c_2 sharedPrefProvider;

  private FemMixerActivity_MembersInjector(c_2 sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<FemMixerActivity> create(
      c_2 sharedPrefProvider) {
    return new FemMixerActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(FemMixerActivity instance) {
    // Queries the provider on every call; the cast throws if it yields something other than a
    // PreferencesStore.
    injectSharedPref(instance, (PreferencesStore) sharedPrefProvider.get());
  }

  /**
   * Static, so Hilt_FemMixerActivity.inject() needs no injector instance.
   */
  public static void injectSharedPref(FemMixerActivity instance, PreferencesStore sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
