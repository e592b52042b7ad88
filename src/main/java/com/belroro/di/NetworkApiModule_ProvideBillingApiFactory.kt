/*
 * Holds the static provideBillingApi entry point, which builds BillingApi through a given
 * NetworkApiModule from the default NetworkApiFactory.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.BillingApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideBillingApiFactory : Factory<BillingApi> {
  override fun get(): BillingApi = throw NullPointerException()

  companion object {
    // The module's result passes through checkNotNullFromProvides, so a null BillingApi throws a
    // NullPointerException before reaching any caller.
    @JvmStatic
    fun provideBillingApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): BillingApi =
        Preconditions.checkNotNullFromProvides(instance.provideBillingApi(networkApiFactory))
  }
}
