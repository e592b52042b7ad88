package com.belroro.di

import com.belroro.repositories.billing.BillingRepositoryImpl
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.utils.BillingClientHelper
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

class FlavorCommonModule_ProvideBillingRepositoryFactory(val module:FlavorCommonModule,
    val billingApiProvider:Provider<BillingApi>,
    val billingClientHelperProvider:Provider<BillingClientHelper>,
    val moshiProvider:Provider<Moshi>):Factory<BillingRepositoryImpl> {
    /**
     * Resolves each provider once per call and builds the repository directly. The module is only
     * null-checked, so none of its methods run here.
     */
    override fun get():BillingRepositoryImpl {
        val flavorModule:FlavorCommonModule = module
        val billingApi:BillingApi = billingApiProvider.get()
        val billingClientHelper:BillingClientHelper = billingClientHelperProvider.get()
        val moshi:Moshi = moshiProvider.get()
        Objects.requireNonNull(flavorModule)
        return BillingRepositoryImpl(billingApi, billingClientHelper, moshi)
    }
}
