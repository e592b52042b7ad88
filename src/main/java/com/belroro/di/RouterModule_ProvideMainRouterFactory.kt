package com.belroro.di

import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.router.MainRouterImpl
import com.belroro.router.Router
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds MainRouterImpl from three providers. The module argument is accepted but never stored,
 * because construction goes through the static provideMainRouter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RouterModule_ProvideMainRouterFactory(
    module: RouterModule,
    routerProvider: Provider<Router>,
    accountManagerProvider: Provider<AccountManager>,
    catalogueScreensResolverProvider: Provider<CatalogueScreensResolver>
) : Factory<MainRouterImpl> {
    public val routerProvider: Provider<Router>

    public val accountManagerProvider: Provider<AccountManager>

    public val catalogueScreensResolverProvider: Provider<CatalogueScreensResolver>

    /**
     * Each call resolves all three providers in argument order and constructs a new
     * MainRouterImpl. Nothing is cached here.
     */
    public override fun get(): MainRouterImpl {
        return provideMainRouter(
            routerProvider.get(),
            accountManagerProvider.get(),
            catalogueScreensResolverProvider.get()
      )
    }

    init {
        this.routerProvider = routerProvider
        this.accountManagerProvider = accountManagerProvider
        this.catalogueScreensResolverProvider = catalogueScreensResolverProvider
      
    }


    public companion object {
        /**
         * Static, so the router can be built without a factory or module instance.
         */
        @JvmStatic
        public fun provideMainRouter(
            router: Router,
            accountManager: AccountManager,
            resolver: CatalogueScreensResolver
        ): MainRouterImpl {
            val instance = MainRouterImpl(router, accountManager, resolver)
            
            return instance
        }
    }
}
