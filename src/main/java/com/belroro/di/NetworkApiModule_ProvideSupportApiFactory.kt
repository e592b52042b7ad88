/*
 * Lets Dagger obtain a SupportApi by calling the static provideSupportApi, which asks
 * NetworkApiModule to build it from a NetworkApiFactory and checks the result for null.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.SupportApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
class NetworkApiModule_ProvideSupportApiFactory : Factory<SupportApi> {
  override fun get(): SupportApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideSupportApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): SupportApi =
        Preconditions.checkNotNullFromProvides(instance.provideSupportApi(networkApiFactory))
  }
}
