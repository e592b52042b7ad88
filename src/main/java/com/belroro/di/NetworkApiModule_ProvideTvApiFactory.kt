/*
 * Static entry for Dagger to build a TvApi: provideTvApi forwards a NetworkApiFactory to
 * NetworkApiModule.provideTvApi and returns the TvApi only if it is non-null.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.TvApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideTvApiFactory : Factory<TvApi> {
  override fun get(): TvApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideTvApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): TvApi =
        Preconditions.checkNotNullFromProvides(instance.provideTvApi(networkApiFactory))
  }
}
