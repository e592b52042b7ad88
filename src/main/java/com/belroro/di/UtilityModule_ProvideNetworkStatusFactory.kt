/*
 * Supplies NetworkState instances built from the Context given by contextProvider. get() resolves
 * the Context and forwards to the static provideNetworkStatus.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.NetworkState
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideNetworkStatusFactory(module: UtilityModule,
                                                       contextProvider: Provider<Context>) : Factory<NetworkState> {
    public val contextProvider: Provider<Context>

    public override fun get(): NetworkState {
        return provideNetworkStatus(contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun provideNetworkStatus(context: Context): NetworkState {
            // Each call builds a separate NetworkState, and nothing in this factory keeps or
            // reuses it.
            val instance = NetworkState(context)
            return instance
        }
    }
}
