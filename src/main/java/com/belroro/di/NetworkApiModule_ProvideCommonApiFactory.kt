/*
 * Supplies the CommonApi service as a Retrofit proxy made from the unqualified NetworkApiFactory,
 * which is the gateway one. All the work is done in the static companion method.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.CommonApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideCommonApiFactory : Factory<CommonApi> {
  override fun get(): CommonApi = throw NullPointerException()

  public companion object {
    // Calls createRetrofit on each call and asks the result for the CommonApi interface. If that
    // yields null, checkNotNullFromProvides throws a NullPointerException instead of returning it.
    @JvmStatic
    public fun provideCommonApi(module: NetworkApiModule, networkApiFactory: NetworkApiFactory): CommonApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(CommonApi::class.java))
  }
}
