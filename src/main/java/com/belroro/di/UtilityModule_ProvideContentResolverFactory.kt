/*
 * Hands the Context's ContentResolver to the graph instead of building anything. get() fetches the
 * Context and forwards to provideContentResolver.
 */
package com.belroro.di

import android.content.ContentResolver
import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideContentResolverFactory(module: UtilityModule,
                                                         contextProvider: Provider<Context>) : Factory<ContentResolver> {
    public val contextProvider: Provider<Context>

    public override fun get(): ContentResolver {
        return provideContentResolver(contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun provideContentResolver(context: Context): ContentResolver {
            // Returns whatever resolver the Context gives, not an object created here.
            val instance: ContentResolver = context.contentResolver
            // Throws if the Context yields null, so a null ContentResolver is never passed into
            // the graph.
            Preconditions.checkNotNullFromProvides(instance)
            return instance
        }
    }
}
