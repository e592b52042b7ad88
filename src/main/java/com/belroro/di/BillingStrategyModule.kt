/*
 * Builds the billing helpers by hand as app-wide singletons: BillingUtils from the event tracker
 * and account manager, then PaytureBillingClientHelper from Moshi, MainRouter, the Payture order
 * consumer and that BillingUtils.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.router.MainRouter
import com.belroro.utils.EventTracker
import com.belroro.utils.events.PaytureOrderConsumer
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
class BillingStrategyModule {
    @Singleton
    @Provides
    fun provideBillingUtils(
        eventTracker: EventTracker, accountManager: AccountManager
    ) = BillingUtils(eventTracker, accountManager)

    @Singleton
    @Provides
    fun providePaytureBillingClientHelper(
        moshi: Moshi,
        mainRouter: MainRouter,
        paytureOrderConsumer: PaytureOrderConsumer,
        billingUtils: BillingUtils
    ) = PaytureBillingClientHelper(moshi, mainRouter, paytureOrderConsumer, billingUtils)
}
