package com.belroro.di

import com.belroro.router.PlayerRouterImpl
import com.belroro.router.Router
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Wraps a single Router provider. The module argument is unused and dropped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RouterModule_ProvidePlayerRouterFactory(module: RouterModule,
                                                     routerProvider: Provider<Router>) : Factory<PlayerRouterImpl> {
    public val routerProvider: Provider<Router>

    /**
     * Resolves the Router again and returns a new PlayerRouterImpl on every call.
     */
    public override fun get(): PlayerRouterImpl {
        return providePlayerRouter(routerProvider.get())
    }

    init {
        this.routerProvider = routerProvider
    }

    public companion object {
        @JvmStatic
        public fun providePlayerRouter(router: Router): PlayerRouterImpl {
            val instance = PlayerRouterImpl(router)
            return instance
        }
    }
}
