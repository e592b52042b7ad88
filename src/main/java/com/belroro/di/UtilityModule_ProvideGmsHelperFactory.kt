/*
 * Supplies GmsHelper instances from the Context given by contextProvider. get() resolves the
 * Context and forwards to the static provideGmsHelper, which can also be called without a factory.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.GmsHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideGmsHelperFactory(module: UtilityModule,
                                                   contextProvider: Provider<Context>) : Factory<GmsHelper> {
    public val contextProvider: Provider<Context>

    public override fun get(): GmsHelper {
        return provideGmsHelper(contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun provideGmsHelper(context: Context): GmsHelper {
            // Builds a separate helper on each call. Every one wraps whatever Context the provider
            // returns.
            val instance = GmsHelper(context)
            return instance
        }
    }
}
