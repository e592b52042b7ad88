/*
 * Supplies a BillingRepositoryImpl built from a billing API, a billing manager and an endpoint
 * provider, each taken from its own Provider when get() runs.
 */
package com.belroro.di

import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.billing.BillingRepositoryImpl
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.utils.EndPointProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new BillingRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvideBillingRepositoryFactory(
  module: FlavorCommonModule,
  @JvmField val billingApiProvider: Provider<BillingApi>,
  @JvmField val billingManagerProvider: Provider<BillingManager>,
  @JvmField val endPointProviderProvider: Provider<EndPointProvider>
) : Factory<BillingRepositoryImpl> {
  /**
   * Each provider is read once per call, so two calls share a dependency only if that provider
   * itself is scoped. The constructor module is not kept.
   */
  override fun `get`(): BillingRepositoryImpl = BillingRepositoryImpl(
      billingApiProvider.get(),
      billingManagerProvider.get(),
      endPointProviderProvider.get())
}
