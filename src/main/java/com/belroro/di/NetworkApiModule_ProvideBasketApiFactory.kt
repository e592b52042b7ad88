/*
 * Exposes NetworkApiModule.provideBasketApi to Dagger as a static call that takes the module and a
 * NetworkApiFactory and returns the BasketApi the module builds, passed through
 * Preconditions.checkNotNullFromProvides.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.BasketApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * An empty ScopeMetadata records no scope for the BasketApi binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideBasketApiFactory : Factory<BasketApi> {
  override fun get(): BasketApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideBasketApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): BasketApi =
        Preconditions.checkNotNullFromProvides(instance.provideBasketApi(networkApiFactory))
  }
}
