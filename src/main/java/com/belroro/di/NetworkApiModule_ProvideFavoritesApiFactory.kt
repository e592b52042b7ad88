/*
 * Builds the FavoritesApi client as a Retrofit proxy over the gateway NetworkApiFactory, so it
 * shares that factory's base URL, converters and interceptors.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.FavoritesApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideFavoritesApiFactory : Factory<FavoritesApi> {
  override fun get(): FavoritesApi = throw NullPointerException()

  public companion object {
    // Gets a Retrofit from createRetrofit and creates the FavoritesApi proxy from it on every
    // call. A null result ends in a NullPointerException from checkNotNullFromProvides.
    @JvmStatic
    public fun provideFavoritesApi(module: NetworkApiModule, networkApiFactory: NetworkApiFactory):
        FavoritesApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(FavoritesApi::class.java))
  }
}
