/*
 * Provides CommonRepositoryImpl from a common API client. The class is internal, so only code in
 * the same Kotlin module can reference this factory.
 */
package com.belroro.di

import com.belroro.repositories.common.CommonRepositoryImpl
import com.belroro.repositories.source.network.api.CommonApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class RepositoriesModule_ProvideCommonRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val commonApiProvider: Provider<CommonApi>
) : Factory<CommonRepositoryImpl> {
  /**
   * Resolves the API client at call time.
   */
  override fun `get`(): CommonRepositoryImpl = CommonRepositoryImpl(commonApiProvider.get())
}
