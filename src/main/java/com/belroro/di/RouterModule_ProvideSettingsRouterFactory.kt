package com.belroro.di

import android.content.Context
import com.belroro.router.Router
import com.belroro.router.SettingsRouterImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The module argument is unused; only the Router and Context providers are kept.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RouterModule_ProvideSettingsRouterFactory(
    module: RouterModule,
    routerProvider: Provider<Router>,
    contextProvider: Provider<Context>
) : Factory<SettingsRouterImpl> {
    public val routerProvider: Provider<Router>

    public val contextProvider: Provider<Context>

    /**
     * Router is resolved before Context on every call, and each call yields a new
     * SettingsRouterImpl.
     */
    public override fun get(): SettingsRouterImpl {
        return provideSettingsRouter(routerProvider.get(), contextProvider.get())
    }

    init {
        this.routerProvider = routerProvider
        this.contextProvider = contextProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideSettingsRouter(router: Router, context: Context): SettingsRouterImpl {
            val instance = SettingsRouterImpl(router, context)
            
            return instance
        }
    }
}
