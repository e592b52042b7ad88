package com.belroro.di

import com.belroro.managers.billing.BillingClientConfigurationProvider
import com.belroro.managers.billing.BillingClientConfigurationProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
abstract class BindsFlavorCommonModule {
    /**
     * Injecting BillingClientConfigurationProvider yields the Impl, with one instance per scope.
     */
    @Singleton
    @Binds
    abstract fun bindBillingClientConfigurationProvider(billingClientConfigurationProviderImpl: BillingClientConfigurationProviderImpl): BillingClientConfigurationProvider

}
