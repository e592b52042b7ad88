/*
 * Builds AccountManager objects for Dagger from eight providers: the auth, common, parent-control
 * and GalveNor repositories, a token handler, Moshi, an event tracker and a settings store. The
 * component gets the factory through create, which stores the providers. Each get call then pulls
 * one value from every provider and hands them to newInstance, which calls the AccountManager
 * constructor. The factory keeps no instance of its own, so any single-instance behaviour named by
 * the Singleton scope in its metadata comes from outside this class.
 */
package com.belroro.managers.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountManager_Factory implements Factory<AccountManager> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<com.belroro.repositories.auth.AuthRepository> authRepositoryProvider;

  private final Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider;

  private final Provider<com.belroro.repositories.source.network.AuthTokenHandler> tokenHandlerProvider;

  private final Provider<com.belroro.repositories.parent.ParentControlRepository> parentControlRepositoryProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<com.belroro.utils.EventTracker> eventTrackerProvider;

  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> settingsProvider;

  private final Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider;

  /**
   * Private, so create is the only way to build the factory; the providers are stored as given,
   * with no null checks.
   */
  private AccountManager_Factory(Provider<com.belroro.repositories.auth.AuthRepository> authRepositoryProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.source.network.AuthTokenHandler> tokenHandlerProvider, Provider<com.belroro.repositories.parent.ParentControlRepository> parentControlRepositoryProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.belroro.utils.EventTracker> eventTrackerProvider, Provider<com.belroro.repositories.settings.core.DataStoreWrapper> settingsProvider, Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.parentControlRepositoryProvider = parentControlRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.galveNorRepositoryProvider = galveNorRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, from the
   * auth repository to the GalveNor repository. A provider that throws stops the call before any
   * AccountManager is constructed. Each successful call constructs a new AccountManager.
   */
  @Override
  public AccountManager get() {
    return newInstance(authRepositoryProvider.get(), commonRepositoryProvider.get(), tokenHandlerProvider.get(), parentControlRepositoryProvider.get(), moshiProvider.get(), eventTrackerProvider.get(), settingsProvider.get(), galveNorRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call; factories made from the same providers share nothing but
   * those providers.
   */
  public static AccountManager_Factory create(Provider<com.belroro.repositories.auth.AuthRepository> authRepositoryProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.source.network.AuthTokenHandler> tokenHandlerProvider, Provider<com.belroro.repositories.parent.ParentControlRepository> parentControlRepositoryProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.belroro.utils.EventTracker> eventTrackerProvider, Provider<com.belroro.repositories.settings.core.DataStoreWrapper> settingsProvider, Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider) {
    return new AccountManager_Factory(authRepositoryProvider, commonRepositoryProvider, tokenHandlerProvider, parentControlRepositoryProvider, moshiProvider, eventTrackerProvider, settingsProvider, galveNorRepositoryProvider);
  }

  /**
   * Builds an AccountManager directly from ready values, with no provider involved, passing them
   * to the constructor in the same order.
   */
  public static AccountManager newInstance(com.belroro.repositories.auth.AuthRepository authRepository, com.belroro.repositories.common.CommonRepository commonRepository, com.belroro.repositories.source.network.AuthTokenHandler tokenHandler, com.belroro.repositories.parent.ParentControlRepository parentControlRepository, com.squareup.moshi.Moshi moshi, com.belroro.utils.EventTracker eventTracker, com.belroro.repositories.settings.core.DataStoreWrapper settings, com.belroro.repositories.galvenor.GalveNorRepository galveNorRepository) {
    return new AccountManager(authRepository, commonRepository, tokenHandler, parentControlRepository, moshi, eventTracker, settings, galveNorRepository);
  }
}
