/*
 * Builds WatchingScreenResolver objects for Dagger from an AccountManager provider. create wraps
 * the provider in a factory, and get pulls an AccountManager from it and hands that to
 * newInstance. newInstance calls the constructor directly, so callers that already hold an
 * AccountManager can build a resolver without any provider.
 */
package com.belroro.compose.watching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WatchingScreenResolver_Factory implements Factory<WatchingScreenResolver> {
  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private WatchingScreenResolver_Factory(Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public WatchingScreenResolver get() {
    // The provider is queried on each get, so every resolver receives whatever AccountManager the
    // provider returns at that moment.
    return newInstance(accountManagerProvider.get());
  }

  public static WatchingScreenResolver_Factory create(Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    return new WatchingScreenResolver_Factory(accountManagerProvider);
  }

  public static WatchingScreenResolver newInstance(com.belroro.managers.auth.AccountManager accountManager) {
    return new WatchingScreenResolver(accountManager);
  }
}
