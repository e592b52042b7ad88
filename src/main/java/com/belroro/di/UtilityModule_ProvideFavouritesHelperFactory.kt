/*
 * Supplies FavouritesHelper instances that combine the AccountManager with the
 * FavoritesRepository. Both providers are kept from construction and resolved in get(). get()
 * forwards to the static provideFavouritesHelper, where the helper is built.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.utils.FavouritesHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideFavouritesHelperFactory(module: UtilityModule,
                                                          accountManagerProvider: Provider<AccountManager>,
                                                          favoritesRepositoryProvider: Provider<FavoritesRepository>) : Factory<FavouritesHelper> {
    public val accountManagerProvider: Provider<AccountManager>

    public val favoritesRepositoryProvider: Provider<FavoritesRepository>

    /**
     * Resolves the account manager before the favourites repository. Every call returns a new
     * helper.
     */
    public override fun get(): FavouritesHelper {
        return provideFavouritesHelper(accountManagerProvider.get(), favoritesRepositoryProvider.get())
    }

    /**
     * Stores both providers as they are; nothing is resolved yet.
     */
    init {
        this.accountManagerProvider = accountManagerProvider
        this.favoritesRepositoryProvider = favoritesRepositoryProvider
    }

    public companion object {
        @JvmStatic
        public fun provideFavouritesHelper(
            accountManager: AccountManager,
            favoritesRepository: FavoritesRepository
        ): FavouritesHelper {
            // The parameters go account manager first, then repository, matching the
            // FavouritesHelper constructor.
            val instance = FavouritesHelper(accountManager, favoritesRepository)
            
            return instance
        }
    }
}
