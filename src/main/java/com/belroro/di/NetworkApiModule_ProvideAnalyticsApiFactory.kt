/*
 * Holds the static provideAnalyticsApi entry point; the Named qualifier metadata marks that its
 * NetworkApiFactory argument comes from a qualified binding.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.AnalyticsApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
class NetworkApiModule_ProvideAnalyticsApiFactory : Factory<AnalyticsApi> {
  override fun get(): AnalyticsApi = throw NullPointerException()

  companion object {
    // The caller supplies the ANALYTICS-qualified factory. A null API from the module makes
    // checkNotNullFromProvides throw a NullPointerException.
    @JvmStatic
    fun provideAnalyticsApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): AnalyticsApi =
        Preconditions.checkNotNullFromProvides(instance.provideAnalyticsApi(networkApiFactory))
  }
}
