/*
 * Dagger factory for NetworkState, whose only dependency is the application-qualified Context. The
 * scope metadata marks it Singleton, so the component caches the first instance, while this
 * factory builds a fresh NetworkState on every get() by resolving the Context provider and calling
 * newInstance.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class NetworkState_Factory implements Factory<NetworkState> {
  private final Provider<android.content.Context> contextProvider;

  // Private, so create() is the sole way to construct the factory.
  private NetworkState_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkState get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkState_Factory create(Provider<android.content.Context> contextProvider) {
    return new NetworkState_Factory(contextProvider);
  }

  public static NetworkState newInstance(android.content.Context context) {
    return new NetworkState(context);
  }
}
