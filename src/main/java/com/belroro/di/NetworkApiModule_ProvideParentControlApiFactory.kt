/*
 * Supplies ParentControlApi as a Retrofit proxy. The Retrofit comes from the unqualified
 * NetworkApiFactory, so requests go to the gateway host with its interceptors.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.ParentControlApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideParentControlApiFactory : Factory<ParentControlApi> {
  override fun get(): ParentControlApi = throw NullPointerException()

  public companion object {
    // Builds the proxy from a fresh createRetrofit call each time it runs.
    // checkNotNullFromProvides turns a null proxy into a NullPointerException instead of handing
    // it on.
    @JvmStatic
    public fun provideParentControlApi(module: NetworkApiModule, networkApiFactory: NetworkApiFactory):
        ParentControlApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(ParentControlApi::class.java))
  }
}
