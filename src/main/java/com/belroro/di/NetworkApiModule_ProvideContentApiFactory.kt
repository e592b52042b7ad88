/*
 * Turns the ContentApi interface into a Retrofit proxy, using the Retrofit that the unqualified
 * (gateway) NetworkApiFactory creates.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.ContentApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideContentApiFactory : Factory<ContentApi> {
  override fun get(): ContentApi = throw NullPointerException()

  public companion object {
    // createRetrofit is called again on every call, and the proxy is made from whatever it
    // returns. A null proxy is rejected by checkNotNullFromProvides with a NullPointerException.
    @JvmStatic
    public fun provideContentApi(module: NetworkApiModule, networkApiFactory: NetworkApiFactory): ContentApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(ContentApi::class.java))
  }
}
