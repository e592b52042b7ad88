/*
 * Produces the trailers view model from ten dependencies: repositories for devices, content and
 * favorites, the main and auth routers, the account manager, and helpers for the current activity,
 * playback, resources and safe mode. The constructor stores a provider for each dependency, and
 * get resolves them all at once to build the view model.
 */
package com.belroro.mvvm.catalogue.trailers;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.router.AuthRouter;
import com.belroro.router.MainRouter;
import com.belroro.utils.CurrentActivityHelper;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.SafeModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Ten providers are held unresolved, so building this factory costs nothing beyond storing
 * references.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueTrailersViewModel_Factory implements Factory {
    /**
     * Each provider field is final and public, so it can be read but never swapped after
     * construction. Within this class, only get reads these fields.
     */
    public final Provider<DeviceRepository> deviceRepositoryProvider;

    public final Provider<CurrentActivityHelper> currentActivityHelperProvider;

    public final Provider<ContentRepository> contentRepositoryProvider;

    public final Provider<PlayBackHelper> playBackHelperProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public final Provider<SafeModeHelper> safeModeHelperProvider;

    public final Provider<AuthRouter> authRouterProvider;

    /**
     * Only assigns references, so a provider that would fail goes unnoticed until get runs. All
     * ten parameter types differ, so passing them in the wrong order is a compile error rather
     * than a silently misrouted dependency.
     */
    public CatalogueTrailersViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider, Provider<CurrentActivityHelper> currentActivityHelperProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<PlayBackHelper> playBackHelperProvider, Provider<MainRouter> mainRouterProvider, Provider<AccountManager> accountManagerProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<ResourceReader> resourceReaderProvider, Provider<SafeModeHelper> safeModeHelperProvider, Provider<AuthRouter> authRouterProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.currentActivityHelperProvider = currentActivityHelperProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.playBackHelperProvider = playBackHelperProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.resourceReaderProvider = resourceReaderProvider;
        this.safeModeHelperProvider = safeModeHelperProvider;
        this.authRouterProvider = authRouterProvider;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers must cast the result to
     * CatalogueTrailersViewModel. The argument list has to match the view model's constructor
     * exactly, so adding a dependency means changing the field, the constructor and this call
     * together.
     */
    @Override
    public final Object get() {
        // Providers are called left to right, from device repository to auth router, once per
        // call, so each call yields a new view model from fresh lookups; a throwing provider
        // leaves the later ones uncalled.
        return new CatalogueTrailersViewModel(deviceRepositoryProvider.get(),currentActivityHelperProvider.get(),contentRepositoryProvider.get(),playBackHelperProvider.get(),mainRouterProvider.get(),accountManagerProvider.get(),favoritesRepositoryProvider.get(),resourceReaderProvider.get(),safeModeHelperProvider.get(),authRouterProvider.get());
    }
}
