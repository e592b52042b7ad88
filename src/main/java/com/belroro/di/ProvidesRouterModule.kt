package com.belroro.di

import android.content.Context
import com.belroro.router.SettingsBaseRouter
import com.belroro.router.SettingsBaseRouterPhone
import com.belroro.router.SettingsBaseRouterTablet
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class ProvidesRouterModule {
    /**
     * Tablets push settings screens into the settings tabs, phones into the settings stack. Only
     * the router for this device is built.
     */
    @Provides
    @Singleton
    fun provideSettingsBaseRouter(
        @ApplicationContext context: Context,
        phoneRouter: Provider<SettingsBaseRouterPhone>,
        tabletRouter: Provider<SettingsBaseRouterTablet>,
    ): SettingsBaseRouter =
        if (DeviceHelper.getDeviceType(context) == DeviceType.TABLET) tabletRouter.get() else phoneRouter.get()
}
