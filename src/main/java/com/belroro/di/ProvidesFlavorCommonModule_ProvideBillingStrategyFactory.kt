/*
 * Assembles the BillingStrategy from the resolver and a map that ties each BillingType to its
 * client helper.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProvidesFlavorCommonModule_ProvideBillingStrategyFactory : Factory<BillingStrategy> {
  override fun get(): BillingStrategy = throw NullPointerException()

  public companion object {
    // The map has exactly three entries: GOOGLE, PAYTURE and SITE, each keyed to one helper.
    // Looking up any other BillingType finds nothing, so a new type needs an entry here and a
    // binding for its helper.
    @JvmStatic
    internal fun provideBillingStrategy(
      module: ProvidesFlavorCommonModule,
      billingStrategyResolver: BillingStrategyResolver,
      googleBillingClientHelper: GoogleBillingClientHelper,
      paytureBillingClientHelper: PaytureBillingClientHelper,
      siteBillingClientHelper: SiteBillingClientHelper,
    ): BillingStrategy = BillingStrategy(
        billingStrategyResolver,
        mapOf(
            BillingType.GOOGLE to googleBillingClientHelper,
            BillingType.PAYTURE to paytureBillingClientHelper,
            BillingType.SITE to siteBillingClientHelper,
        ),
    )
  }
}
