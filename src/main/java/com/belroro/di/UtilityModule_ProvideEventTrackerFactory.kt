/*
 * Supplies EventTracker instances that wrap an AppsFlyerTracker. get() resolves the tracker from
 * its provider and forwards to the static provideEventTracker, which does the construction.
 */
package com.belroro.di

import valvovia.AppsFlyerTracker
import com.belroro.utils.EventTracker
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The module argument is unused; only the AppsFlyerTracker provider is kept.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideEventTrackerFactory(
    module: UtilityModule,
    appsFlyerHelperProvider: Provider<AppsFlyerTracker>
) : Factory<EventTracker> {
    public val appsFlyerHelperProvider: Provider<AppsFlyerTracker>

    public override fun get(): EventTracker {
        return provideEventTracker(appsFlyerHelperProvider.get())
    }

    /**
     * Runs during construction and assigns the parameter to the property declared above, which has
     * no initializer.
     */
    init {
        this.appsFlyerHelperProvider = appsFlyerHelperProvider
    }


    public companion object {
        @JvmStatic
        public fun provideEventTracker(appsFlyerHelper: AppsFlyerTracker): EventTracker {
            // Each call returns a new EventTracker. Whether they share one AppsFlyerTracker
            // depends on that provider's binding.
            val instance = EventTracker(appsFlyerHelper)
            
            return instance
        }
    }
}
