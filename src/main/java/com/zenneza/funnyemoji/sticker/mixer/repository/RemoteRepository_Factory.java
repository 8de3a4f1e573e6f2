/*
 * Dagger factory that builds RemoteRepository with its no-argument constructor. get() makes a new
 * repository on every call, while create() always hands out the one factory held lazily by
 * InstanceHolder.
 */
package com.zenneza.funnyemoji.sticker.mixer.repository;

import dagger.internal.Factory;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  @Override
  public RemoteRepository get() {
    return newInstance();
  }

  public static RemoteRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteRepository newInstance() {
    return new RemoteRepository();
  }

  public static final class InstanceHolder {
    static final RemoteRepository_Factory INSTANCE = new RemoteRepository_Factory();

    private InstanceHolder() {
    }
  }
}
