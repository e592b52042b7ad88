/*
 * Supplies BrightnessHelper instances from a CurrentActivityHelper and SharedPreferences. The
 * providers are stored when the factory is built and resolved only inside get(). get() forwards to
 * the static provideBrightnessHelper, which does the construction and can be called directly when
 * both dependencies are at hand.
 */
package com.belroro.di

import android.content.SharedPreferences
import com.belroro.utils.BrightnessHelper
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideBrightnessHelperFactory(
    module: UtilityModule,
    currentActivityHelperProvider: Provider<CurrentActivityHelper>,
    sharedPreferencesProvider: Provider<SharedPreferences>
) : Factory<BrightnessHelper> {
    public val currentActivityHelperProvider: Provider<CurrentActivityHelper>

    public val sharedPreferencesProvider: Provider<SharedPreferences>

    /**
     * Each call builds a new BrightnessHelper. Whether two helpers share one SharedPreferences
     * object depends on that provider's binding.
     */
    public override fun get(): BrightnessHelper {
        return provideBrightnessHelper(currentActivityHelperProvider.get(),
                sharedPreferencesProvider.get())
    }

    init {
        this.currentActivityHelperProvider = currentActivityHelperProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideBrightnessHelper(currentActivityHelper: CurrentActivityHelper,
                                           sharedPreferences: SharedPreferences): BrightnessHelper {
            val instance = BrightnessHelper(currentActivityHelper, sharedPreferences)
            
            return instance
        }
    }
}
