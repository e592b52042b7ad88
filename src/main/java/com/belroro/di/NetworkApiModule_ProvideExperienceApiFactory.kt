/*
 * Supplies ExperienceApi as a Retrofit proxy from the gateway NetworkApiFactory, the one bound
 * without a @Named qualifier.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.ExperienceApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideExperienceApiFactory : Factory<ExperienceApi> {
  override fun get(): ExperienceApi = throw NullPointerException()

  public companion object {
    // Each call first asks the factory for a Retrofit, then creates the ExperienceApi proxy from
    // it. checkNotNullFromProvides throws a NullPointerException rather than let a null through.
    @JvmStatic
    public fun provideExperienceApi(module: NetworkApiModule, networkApiFactory: NetworkApiFactory):
        ExperienceApi =
        Preconditions.checkNotNullFromProvides(networkApiFactory.createRetrofit().create(ExperienceApi::class.java))
  }
}
