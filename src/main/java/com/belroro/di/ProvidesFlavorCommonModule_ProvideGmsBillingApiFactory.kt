/*
 * Supplies GmsBillingApi as a Retrofit proxy over the gateway NetworkApiFactory, the binding with
 * no qualifier.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.GmsBillingApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProvidesFlavorCommonModule_ProvideGmsBillingApiFactory : Factory<GmsBillingApi> {
  override fun get(): GmsBillingApi = throw NullPointerException()

  public companion object {
    // Each call gets a Retrofit from createRetrofit and creates the proxy from it.
    // checkNotNullFromProvides throws a NullPointerException if the proxy is null.
    @JvmStatic
    public fun provideGmsBillingApi(module: ProvidesFlavorCommonModule, networkApiFactory:
        NetworkApiFactory): GmsBillingApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(GmsBillingApi::class.java))
  }
}
