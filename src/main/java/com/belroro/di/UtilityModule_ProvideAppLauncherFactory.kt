package com.belroro.di

import com.belroro.utils.AppLauncher
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The module argument is unused; only the activity-helper provider is kept.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideAppLauncherFactory(module: UtilityModule,
                                                     currentActivityHelperProvider: Provider<CurrentActivityHelper>) : Factory<AppLauncher> {
    public val currentActivityHelperProvider: Provider<CurrentActivityHelper>

    /**
     * Every call resolves the CurrentActivityHelper and builds a new AppLauncher. Nothing is
     * cached.
     */
    public override fun get(): AppLauncher {
        return provideAppLauncher(currentActivityHelperProvider.get())
    }

    init {
        this.currentActivityHelperProvider = currentActivityHelperProvider
    }

    public companion object {
        @JvmStatic
        public fun provideAppLauncher(currentActivityHelper: CurrentActivityHelper): AppLauncher {
            val instance = AppLauncher(currentActivityHelper)
            return instance
        }
    }
}
