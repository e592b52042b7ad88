/*
 * Builds ParentControlRepositoryImpl objects for Dagger from three dependencies: the
 * parent-control network API, a Moshi instance and the security settings repository. create()
 * stores the three providers. get() asks each provider for a value in parameter order and passes
 * the values to newInstance(), which calls the constructor.
 */
package com.belroro.repositories.parent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata is empty, so nothing here caches, and every get() call yields a fresh repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParentControlRepositoryImpl_Factory implements Factory<ParentControlRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.ParentControlApi> apiProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsRepositoryProvider;

  /**
   * Private, so create() is the only way to obtain a factory. The providers are kept unresolved,
   * so dependencies are fetched only when get() runs.
   */
  private ParentControlRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.ParentControlApi> apiProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
    this.securitySettingsRepositoryProvider = securitySettingsRepositoryProvider;
  }

  @Override
  public ParentControlRepositoryImpl get() {
    return newInstance(apiProvider.get(), moshiProvider.get(), securitySettingsRepositoryProvider.get());
  }

  public static ParentControlRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.ParentControlApi> apiProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsRepositoryProvider) {
    return new ParentControlRepositoryImpl_Factory(apiProvider, moshiProvider, securitySettingsRepositoryProvider);
  }

  /**
   * Direct construction path that takes ready values and skips the providers.
   */
  public static ParentControlRepositoryImpl newInstance(com.belroro.repositories.source.network.api.ParentControlApi api, com.squareup.moshi.Moshi moshi, com.belroro.repositories.settings.security.SecuritySettingsRepository securitySettingsRepository) {
    return new ParentControlRepositoryImpl(api, moshi, securitySettingsRepository);
  }
}
