package com.belroro.di

import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.billing.BillingRepositoryImpl
import com.belroro.repositories.source.network.api.BillingApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideBillingRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val billingApiProvider: Provider<BillingApi>,
  @JvmField val billingManagerProvider: Provider<BillingManager>
) : Factory<BillingRepositoryImpl> {
  /**
   * Because billingManagerProvider is resolved here, a BillingManager is built or fetched every
   * time this repository is requested.
   */
  override fun `get`(): BillingRepositoryImpl = BillingRepositoryImpl(billingApiProvider.get(),
      billingManagerProvider.get())
}
