package com.belroro.di

import com.belroro.repositories.unleash.UnleashRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.getunleash.android.DefaultUnleash
import javax.inject.Provider

/**
 * Builds a new UnleashRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideUnleashRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val unleashProvider: Provider<DefaultUnleash>
) : Factory<UnleashRepositoryImpl> {
  override fun `get`(): UnleashRepositoryImpl = UnleashRepositoryImpl(unleashProvider.get())
}
