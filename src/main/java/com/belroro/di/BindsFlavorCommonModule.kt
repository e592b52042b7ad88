/*
 * Maps three interfaces to implementations in the app-wide component. The billing client
 * configuration provider is a @Singleton, while the push service and the app update helper have no
 * scope of their own.
 */
package com.belroro.di

import com.belroro.managers.billing.BillingClientConfigurationProvider
import com.belroro.managers.billing.BillingClientConfigurationProviderImpl
import com.belroro.AppUpdateHelperImpl
import com.belroro.PushServiceImpl
import com.belroro.utils.AppUpdateHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import valvovia.ComponentProvider

@Module
@InstallIn(value = [SingletonComponent::class])
abstract class BindsFlavorCommonModule {
    @Singleton
    @Binds
    abstract fun bindBillingClientConfigurationProvider(billingClientConfigurationProviderImpl: BillingClientConfigurationProviderImpl): BillingClientConfigurationProvider

    /**
     * The launcher asks the push service whether its intent came from a Galvenor push.
     */
    @Binds
    internal abstract fun bindPushService(pushService: PushServiceImpl): ComponentProvider

    /**
     * Unscoped, so each injection gets a new AppUpdateHelperImpl unless that class declares its
     * own scope.
     */
    @Binds
    abstract fun bindAppUpdateHelper(appUpdateHelper: AppUpdateHelperImpl): AppUpdateHelper

}
