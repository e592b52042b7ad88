/*
 * Creates the calendar view model from eight providers held in fields. The constructor only stores
 * them. Each get call resolves all eight and passes the results directly into the view model's
 * constructor. This factory caches no value between calls, so each provider alone decides whether
 * its instances are shared.
 */
package com.belroro.mvvm.catalogue.calendar;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.repositories.premieres.PremieresRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.GeoErrorConsumer;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueCalendarViewModel_Factory implements Factory {
    /**
     * Field order mirrors the constructor's parameter order and the argument order in get. Keep
     * all three aligned when adding or removing a dependency.
     */
    public final Provider<DeviceRepository> deviceRepositoryProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public final Provider<PremieresRepository> premieresRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public CatalogueCalendarViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<ShowCasesRepository> showCasesRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<PremieresRepository> premieresRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<GeoErrorConsumer> geoErrorConsumerProvider, Provider<ResourceReader> resourceReaderProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.premieresRepositoryProvider = premieresRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.geoErrorConsumerProvider = geoErrorConsumerProvider;
        this.resourceReaderProvider = resourceReaderProvider;
    }

    /**
     * Providers are called in order, from the device repository through the resource reader. If
     * one throws, the rest are not called and no view model is built. The return type is Object
     * because Factory is used raw, so callers must cast the result to CatalogueCalendarViewModel.
     */
    @Override
    public final Object get() {
        return new CatalogueCalendarViewModel(deviceRepositoryProvider.get(),accountManagerProvider.get(),showCasesRepositoryProvider.get(),favoritesRepositoryProvider.get(),premieresRepositoryProvider.get(),mainRouterProvider.get(),geoErrorConsumerProvider.get(),resourceReaderProvider.get());
    }
}
