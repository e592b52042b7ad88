package com.belroro.di

import com.belroro.utils.AppsFlyerHelper
import com.belroro.utils.EventTracker
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The module argument is unused; only the AppsFlyerHelper provider is kept.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideEventTrackerFactory(
    module: UtilityModule,
    appsFlyerHelperProvider: Provider<AppsFlyerHelper>
) : Factory<EventTracker> {
    public val appsFlyerHelperProvider: Provider<AppsFlyerHelper>

    /**
     * Every call resolves the helper and constructs a new EventTracker. Nothing is cached here.
     */
    public override fun get(): EventTracker {
        return provideEventTracker(appsFlyerHelperProvider.get())
    }

    init {
        this.appsFlyerHelperProvider = appsFlyerHelperProvider
    }


    public companion object {
        @JvmStatic
        public fun provideEventTracker(appsFlyerHelper: AppsFlyerHelper): EventTracker {
            val instance = EventTracker(appsFlyerHelper)
            
            return instance
        }
    }
}
