/*
 * Static bridge from Dagger to NetworkApiModule.provideSearchApi, handing it a NetworkApiFactory
 * and returning the SearchApi it creates after the non-null check.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.SearchApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideSearchApiFactory : Factory<SearchApi> {
  override fun get(): SearchApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideSearchApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): SearchApi =
        Preconditions.checkNotNullFromProvides(instance.provideSearchApi(networkApiFactory))
  }
}
