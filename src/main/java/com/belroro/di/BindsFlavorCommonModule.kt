package com.belroro.di

import com.belroro.managers.billing.BillingClientConfigurationProvider
import com.belroro.managers.billing.BillingClientConfigurationProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(value = [CommonBindings::class])
abstract class BindsFlavorCommonModule {
    /**
     * Injecting BillingClientConfigurationProvider yields the Impl, with one instance per scope.
     */
    @ActivityRetainedScoped
    @Binds
    abstract fun bindBillingClientConfigurationProvider(billingClientConfigurationProviderImpl: BillingClientConfigurationProviderImpl): BillingClientConfigurationProvider

}
