/*
 * Holds the static provideAuthApi entry point, which builds AuthApi through a given
 * NetworkApiModule and the unqualified factory.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.AuthApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideAuthApiFactory : Factory<AuthApi> {
  override fun get(): AuthApi = throw NullPointerException()

  companion object {
    // checkNotNullFromProvides turns a null AuthApi from the module into a NullPointerException
    // right here.
    @JvmStatic
    fun provideAuthApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): AuthApi =
        Preconditions.checkNotNullFromProvides(instance.provideAuthApi(networkApiFactory))
  }
}
