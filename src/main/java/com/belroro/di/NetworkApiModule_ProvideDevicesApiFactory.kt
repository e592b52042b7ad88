/*
 * Gives Dagger a static entry point, provideDevicesApi, that forwards a NetworkApiFactory to the
 * given NetworkApiModule and returns the DevicesApi it yields once checked for null.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.DevicesApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideDevicesApiFactory : Factory<DevicesApi> {
  override fun get(): DevicesApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideDevicesApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): DevicesApi =
        Preconditions.checkNotNullFromProvides(instance.provideDevicesApi(networkApiFactory))
  }
}
