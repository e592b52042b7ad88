/*
 * Supplies CurrentActivityHelper instances built from the Context given by contextProvider, which
 * is resolved only when get() runs. The static provideCurrentActivityHelper does the construction
 * and can also be called without a factory.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideCurrentActivityHelperFactory(module: UtilityModule,
                                                               contextProvider: Provider<Context>) : Factory<CurrentActivityHelper> {
    public val contextProvider: Provider<Context>

    public override fun get(): CurrentActivityHelper {
        return provideCurrentActivityHelper(contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun provideCurrentActivityHelper(context: Context): CurrentActivityHelper {
            // Each call builds a separate helper, so any state a helper keeps is not shared
            // between two get() results.
            val instance = CurrentActivityHelper(context)
            return instance
        }
    }
}
