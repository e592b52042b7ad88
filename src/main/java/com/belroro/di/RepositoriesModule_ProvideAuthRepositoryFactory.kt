/*
 * Wires AuthRepositoryImpl into the Dagger graph from the auth API client, the security settings
 * repository and a Moshi instance, all resolved lazily through providers when get() is called.
 */
package com.belroro.di

import com.belroro.repositories.auth.AuthRepositoryImpl
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.api.AuthApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new AuthRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideAuthRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val authApiProvider: Provider<AuthApi>,
  @JvmField val securitySettingsRepositoryProvider: Provider<SecuritySettingsRepository>,
  @JvmField val moshiProvider: Provider<Moshi>
) : Factory<AuthRepositoryImpl> {
  /**
   * Arguments are positional and must follow the constructor's order: API, security settings,
   * Moshi.
   */
  override fun `get`(): AuthRepositoryImpl = AuthRepositoryImpl(authApiProvider.get(), securitySettingsRepositoryProvider.get(), moshiProvider.get())
}
