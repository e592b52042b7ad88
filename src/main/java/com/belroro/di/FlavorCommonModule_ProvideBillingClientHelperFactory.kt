/*
 * Supplies a BillingClientHelper to the dependency graph by pulling each of its six collaborators
 * from a provider and handing them to the helper's constructor.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingUtils
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.utils.BillingClientHelper
import com.belroro.utils.CurrentActivityHelper
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

/**
 * Dagger factory for BillingClientHelper. Each get() resolves all six providers again, so whether
 * instances are shared depends only on how those providers are scoped.
 */
class FlavorCommonModule_ProvideBillingClientHelperFactory(val module:FlavorCommonModule,
    val currentActivityHelperProvider:Provider<CurrentActivityHelper>,
    val accountManagerProvider:Provider<AccountManager>,
    val billingApiProvider:Provider<BillingApi>,
    val gmsBillingApiProvider:Provider<GmsBillingApi>,
    val billingUtilsProvider:Provider<BillingUtils>,
    val moshiProvider:Provider<Moshi>):Factory<BillingClientHelper> {
    override fun get():BillingClientHelper {
        val flavorModule:FlavorCommonModule = module
        val currentActivityHelper:CurrentActivityHelper = currentActivityHelperProvider.get()
        val accountManager:AccountManager = accountManagerProvider.get()
        val billingApi:BillingApi = billingApiProvider.get()
        val gmsBillingApi:GmsBillingApi = gmsBillingApiProvider.get()
        val billingUtils:BillingUtils = billingUtilsProvider.get()
        val moshi:Moshi = moshiProvider.get()
        // The module is never used to build the helper. This only fails fast if the module
        // reference is null.
        Objects.requireNonNull(flavorModule)
        // The arguments follow a different order from the providers: billing utilities and Moshi
        // come before the two APIs, and the account manager comes last.
        return BillingClientHelper(currentActivityHelper, billingUtils, moshi, billingApi, gmsBillingApi, accountManager)
    }
}
