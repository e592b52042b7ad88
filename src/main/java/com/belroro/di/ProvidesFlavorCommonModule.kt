/*
 * Wires billing into the singleton graph. The site billing helper is built here, BillingStrategy
 * maps each BillingType to its helper, and BillingManager wraps that one strategy. The Google and
 * Payture helpers come in through their own bindings. Because every provider here is @Singleton,
 * the strategy, manager, site helper and GmsBillingApi are each built once and shared.
 */
package com.belroro.di

import com.belroro.dialogs.DialogResolver
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.BillingStrategy
import com.belroro.managers.billing.BillingStrategyResolver
import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.GoogleBillingClientHelper
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.managers.billing.SiteBillingClientHelper
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.router.MainRouter
import com.belroro.utils.events.PaymentSiteOrderConsumer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Billing for this flavour: one strategy over the Google, Payture and site billing helpers.
 */
@Module
@InstallIn(SingletonComponent::class)
class ProvidesFlavorCommonModule {

    /**
     * internal limits direct callers to the same Kotlin module. The body forwards all four inputs
     * to the companion method that builds the helper map.
     */
    @Provides
    @Singleton
    internal fun provideBillingStrategy(
        billingStrategyResolver: BillingStrategyResolver,
        googleBillingClientHelper: GoogleBillingClientHelper,
        paytureBillingClientHelper: PaytureBillingClientHelper,
        siteBillingClientHelper: SiteBillingClientHelper,
    ): BillingStrategy = ProvidesFlavorCommonModule_ProvideBillingStrategyFactory.provideBillingStrategy(
        this, billingStrategyResolver, googleBillingClientHelper, paytureBillingClientHelper, siteBillingClientHelper,
    )

    /**
     * This is the only billing helper constructed in this module. It needs the router, billing
     * utils, the site-order consumer and the dialog resolver.
     */
    @Provides
    @Singleton
    fun provideSiteBillingClientHelper(
        mainRouter: MainRouter,
        billingUtils: BillingUtils,
        orderConsumer: PaymentSiteOrderConsumer,
        dialogResolver: DialogResolver,
    ): SiteBillingClientHelper = SiteBillingClientHelper(mainRouter, billingUtils, orderConsumer, dialogResolver)

    /**
     * Receives the single BillingStrategy instance, so every user of BillingManager works through
     * that same strategy.
     */
    @Provides
    @Singleton
    fun provideBillingManager(billingStrategy: BillingStrategy): BillingManager = BillingManager(billingStrategy)

    /**
     * Uses the unqualified NetworkApiFactory, so GmsBillingApi calls go through the gateway setup,
     * not the analytics one.
     */
    @Provides
    @Singleton
    fun provideGmsBillingApi(networkApiFactory: NetworkApiFactory): GmsBillingApi =
        ProvidesFlavorCommonModule_ProvideGmsBillingApiFactory.provideGmsBillingApi(this, networkApiFactory)
}
