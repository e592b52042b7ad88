/*
 * Builds a BillingStrategy from a BillingStrategyResolver and a map from BillingType to the client
 * helper that handles it. The map is assembled from three separately injected helpers, so the
 * strategy gets all of them together with the resolver.
 */
package com.belroro.di

import com.belroro.managers.billing.BillingStrategy
import com.belroro.managers.billing.BillingStrategyResolver
import com.belroro.managers.billing.BillingType
import com.belroro.managers.billing.GoogleBillingClientHelper
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.managers.billing.SiteBillingClientHelper

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class FlavorCommonModule_ProvideBillingStrategyFactory : Factory<Any> {
  val billingStrategyResolverProvider: Provider<BillingStrategyResolver>

  val googleBillingClientHelperProvider: Provider<GoogleBillingClientHelper>

  val paytureBillingClientHelperProvider: Provider<PaytureBillingClientHelper>

  val siteBillingClientHelperProvider: Provider<SiteBillingClientHelper>

  public constructor(
    `module`: FlavorCommonModule,
    billingStrategyResolver: Provider<BillingStrategyResolver>,
    googleBillingClientHelper: Provider<GoogleBillingClientHelper>,
    paytureBillingClientHelper: Provider<PaytureBillingClientHelper>,
    siteBillingClientHelper: Provider<SiteBillingClientHelper>
  ) {
    this.billingStrategyResolverProvider = billingStrategyResolver
    this.googleBillingClientHelperProvider = googleBillingClientHelper
    this.paytureBillingClientHelperProvider = paytureBillingClientHelper
    this.siteBillingClientHelperProvider = siteBillingClientHelper
  }

  /**
   * All four providers are resolved on every call, so each of the three helpers is created or
   * fetched even if the strategy ends up using only one of them.
   */
  public override fun `get`(): Any {
    val billingStrategyResolver: BillingStrategyResolver = billingStrategyResolverProvider.get()
    val googleBillingClientHelper: GoogleBillingClientHelper = googleBillingClientHelperProvider.get()
    val paytureBillingClientHelper: PaytureBillingClientHelper = paytureBillingClientHelperProvider.get()
    val siteBillingClientHelper: SiteBillingClientHelper = siteBillingClientHelperProvider.get()
    // The map holds exactly three keys. For example, BillingType.PAYTURE maps to the Payture
    // helper, and any BillingType outside these three has no entry here. mapOf keeps this
    // insertion order when the map is iterated.
    return BillingStrategy(billingStrategyResolver,
      mapOf(BillingType.GOOGLE to googleBillingClientHelper,
      BillingType.PAYTURE to paytureBillingClientHelper,
      BillingType.SITE to siteBillingClientHelper))
  }
}
