/*
 * Provides UnleashApi by asking the injected NetworkApiFactory for its Retrofit instance and
 * creating a service implementation of the interface.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.UnleashApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideUnleashApiFactory(
  module: NetworkApiModule,
  @JvmField val networkApiFactoryProvider: Provider<NetworkApiFactory>
) : Factory<UnleashApi> {
  override fun `get`(): UnleashApi {
    val factory = networkApiFactoryProvider.get()
    val api = factory.retrofit().create(UnleashApi::class.java)
    // Dagger's check throws a NullPointerException on a null value, so callers never receive a
    // null UnleashApi.
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
