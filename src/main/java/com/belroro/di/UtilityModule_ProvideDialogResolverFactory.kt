package com.belroro.di

import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.device.DeviceRepository
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Holds three providers. The module argument is unused because provideDialogResolver is static.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideDialogResolverFactory(
    module: UtilityModule,
    currentActivityHelperProvider: Provider<CurrentActivityHelper>,
    deviceRepositoryProvider: Provider<DeviceRepository>,
    analyticsHelperProvider: Provider<AnalyticsHelper>
) : Factory<DialogResolver> {
    public val currentActivityHelperProvider: Provider<CurrentActivityHelper>

    public val deviceRepositoryProvider: Provider<DeviceRepository>

    public val analyticsHelperProvider: Provider<AnalyticsHelper>

    /**
     * Resolves the activity helper, device repository and analytics helper in that order on each
     * call, and returns a new DialogResolver every time.
     */
    public override fun get(): DialogResolver {
        return provideDialogResolver(currentActivityHelperProvider.get(),
                deviceRepositoryProvider.get(), analyticsHelperProvider.get())
    }

    init {
        this.currentActivityHelperProvider = currentActivityHelperProvider
        this.deviceRepositoryProvider = deviceRepositoryProvider
        this.analyticsHelperProvider = analyticsHelperProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideDialogResolver(currentActivityHelper: CurrentActivityHelper,
                                         deviceRepository: DeviceRepository,
                                         analyticsHelper: AnalyticsHelper): DialogResolver {
            val instance = DialogResolver(currentActivityHelper,
                    deviceRepository, analyticsHelper)
            
            return instance
        }
    }
}
