/*
 * Builds AuthRepositoryImpl from three providers: the auth API, the security settings repository
 * and a Moshi instance. create() stores them, and each get() resolves all three and hands them to
 * newInstance(). The empty scope and qualifier metadata mean the binding is unscoped and
 * unqualified, so every get() returns a new repository.
 */
package com.belroro.repositories.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.AuthApi> apiProvider;

  private final Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsProvider;

  /**
   * The Moshi JSON instance comes last in create(), the constructor and newInstance() alike, and
   * these orders must stay in step.
   */
  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private AuthRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.AuthApi> apiProvider, Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.securitySettingsProvider = securitySettingsProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Arguments are resolved left to right, api first, so a failure in an earlier provider means the
   * later ones are never asked.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(apiProvider.get(), securitySettingsProvider.get(), moshiProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.AuthApi> apiProvider, Provider<com.belroro.repositories.settings.security.SecuritySettingsRepository> securitySettingsProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider, securitySettingsProvider, moshiProvider);
  }

  public static AuthRepositoryImpl newInstance(com.belroro.repositories.source.network.api.AuthApi api, com.belroro.repositories.settings.security.SecuritySettingsRepository securitySettings, com.squareup.moshi.Moshi moshi) {
    return new AuthRepositoryImpl(api, securitySettings, moshi);
  }
}
