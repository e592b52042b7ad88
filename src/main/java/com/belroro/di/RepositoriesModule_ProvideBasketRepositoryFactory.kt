/*
 * Provides BasketRepositoryImpl through Dagger's Factory interface from a basket API client
 * obtained via Dagger's internal Provider type.
 */
package com.belroro.di

import com.belroro.entity.basket.BasketRepositoryImpl
import com.belroro.repositories.source.network.api.BasketApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideBasketRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val basketApiProvider: Provider<BasketApi>
) : Factory<BasketRepositoryImpl> {
  /**
   * The API client is requested anew on every call, so whether it is reused depends on that
   * provider.
   */
  override fun `get`(): BasketRepositoryImpl = BasketRepositoryImpl(basketApiProvider.get())
}
