/*
 * Dagger factory that assembles a ParentControlRepositoryImpl from a ParentControlApi, a Moshi
 * instance and a SecuritySettingsRepository, each obtained from its provider. It declares
 * Factory<ParentControlRepositoryImpl> rather than Factory<Any>, so callers get the concrete type
 * without a cast.
 */
package com.belroro.di

import com.belroro.repositories.parent.ParentControlRepositoryImpl
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.api.ParentControlApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new ParentControlRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideParentControlRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val parentControlApiProvider: Provider<ParentControlApi>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val securitySettingsRepositoryProvider: Provider<SecuritySettingsRepository>
) : Factory<ParentControlRepositoryImpl> {
  /**
   * Kotlin reads the three providers left to right within the argument list, so they are resolved
   * in the constructor's parameter order.
   */
  override fun `get`(): ParentControlRepositoryImpl = ParentControlRepositoryImpl(parentControlApiProvider.get(), moshiProvider.get(), securitySettingsRepositoryProvider.get())
}
