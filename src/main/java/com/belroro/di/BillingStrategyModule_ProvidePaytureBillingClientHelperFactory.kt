/*
 * Holds the static providePaytureBillingClientHelper entry point, which forwards Moshi,
 * MainRouter, the Payture order consumer and BillingUtils to a given BillingStrategyModule
 * instance.
 */
package com.belroro.di

import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.router.MainRouter
import com.belroro.utils.events.PaytureOrderConsumer
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingStrategyModule_ProvidePaytureBillingClientHelperFactory : Factory<PaytureBillingClientHelper> {
  override fun get(): PaytureBillingClientHelper = throw NullPointerException()

  companion object {
    // Arguments pass through in the module method's own order, so this signature must change
    // whenever that method's parameters do; the result gets no null check.
    @JvmStatic
    fun providePaytureBillingClientHelper(
      instance: BillingStrategyModule,
      moshi: Moshi,
      mainRouter: MainRouter,
      paytureOrderConsumer: PaytureOrderConsumer,
      billingUtils: BillingUtils,
    ): PaytureBillingClientHelper =
        instance.providePaytureBillingClientHelper(moshi,
        mainRouter, paytureOrderConsumer, billingUtils)
  }
}
