/*
 * Holds the static provideBillingUtils entry point, which hands the event tracker and account
 * manager to a given BillingStrategyModule instance.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingUtils
import com.belroro.utils.EventTracker
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingStrategyModule_ProvideBillingUtilsFactory : Factory<BillingUtils> {
  override fun get(): BillingUtils = throw NullPointerException()

  companion object {
    // Returns the module's result as is; nothing here checks it for null or caches it.
    @JvmStatic
    fun provideBillingUtils(
      instance: BillingStrategyModule,
      eventTracker: EventTracker,
      accountManager: AccountManager,
    ): BillingUtils =
        instance.provideBillingUtils(eventTracker,
        accountManager)
  }
}
