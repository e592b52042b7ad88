/*
 * Supplies AuthTokenHandler objects for Dagger through a no-argument constructor. The factory
 * holds no state, so create() hands out one shared instance, while get() still builds a new
 * handler on each call.
 */
package com.belroro.repositories.source.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenHandler_Factory implements Factory<AuthTokenHandler> {
  @Override
  public AuthTokenHandler get() {
    return newInstance();
  }

  public static AuthTokenHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenHandler newInstance() {
    return new AuthTokenHandler();
  }

  /**
   * The holder class delays creating INSTANCE until first use, and class initialisation makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AuthTokenHandler_Factory INSTANCE = new AuthTokenHandler_Factory();
  }
}
