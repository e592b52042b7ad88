package com.belroro.di

import com.belroro.router.AuthRouterImpl
import com.belroro.router.Router
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvideAuthRouterFactory(
    module: RouterModule,
    @JvmField val routerProvider: Provider<Router>,
) : Factory<Any> {
    /**
     * Each call wraps whatever Router the provider returns in a new AuthRouterImpl.
     */
    override fun get(): Any {
        val router: Router = routerProvider.get()
        return AuthRouterImpl(router)
    }
}
