/*
 * Binds the BroadCastReceiverResolver interface to a BroadCastReceiverResolverImpl that wraps the
 * Context from contextProvider. get() resolves the Context and forwards to the static
 * provideBroadCastReceiverResolver, which callers can also use directly.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.BroadCastReceiverResolver
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideBroadCastReceiverResolverFactory(module: UtilityModule,
                                                                   contextProvider: Provider<Context>) : Factory<BroadCastReceiverResolver> {
    public val contextProvider: Provider<Context>

    public override fun get(): BroadCastReceiverResolver {
        return provideBroadCastReceiverResolver(contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun provideBroadCastReceiverResolver(context: Context):
                BroadCastReceiverResolver {
            // The implementation keeps this Context for every later register and unregister call.
            // Receivers registered through it are therefore tied to this Context.
            val instance = BroadCastReceiverResolverImpl(context)
            
            return instance
        }
    }
}
