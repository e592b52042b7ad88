package com.belroro.di

import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.unleash.UnleashRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Mixes provider types: UnleashRepository arrives as dagger.internal.Provider and AccountManager
 * as javax.inject.Provider. The module argument is unused.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideCatalogueScreensResolverFactory(
    module: UtilityModule,
    unleashRepositoryProvider: Provider<UnleashRepository>,
    accountManagerProvider: javax.inject.Provider<AccountManager>
) : Factory<CatalogueScreensResolver> {
    public val unleashRepositoryProvider: Provider<UnleashRepository>

    public val accountManagerProvider: javax.inject.Provider<AccountManager>

    /**
     * The repository is resolved before the account manager, and each call yields a new
     * CatalogueScreensResolver.
     */
    public override fun get(): CatalogueScreensResolver {
        return provideCatalogueScreensResolver(unleashRepositoryProvider.get(),
                accountManagerProvider.get())
    }

    init {
        this.unleashRepositoryProvider = unleashRepositoryProvider
        this.accountManagerProvider = accountManagerProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideCatalogueScreensResolver(unleashRepository: UnleashRepository,
                                                   accountManager: AccountManager):
                CatalogueScreensResolver {
            val instance = CatalogueScreensResolver(unleashRepository, accountManager)
            
            return instance
        }
    }
}
