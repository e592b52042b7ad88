/*
 * Produces WatchingFavoritesViewModel instances for Dagger from five providers stored at
 * construction. Each get() resolves those providers in argument order and passes the results to
 * the view model constructor, so the positions there must stay matched to its parameters.
 */
package com.belroro.mvvm.watching.favorites;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.GeoErrorConsumer;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingFavoritesViewModel_Factory implements Factory<WatchingFavoritesViewModel> {

    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    // Only records the providers; none is resolved or checked for null here.
    public WatchingFavoritesViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<MainRouter> mainRouterProvider,
        Provider<GeoErrorConsumer> geoErrorConsumerProvider,
        Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.geoErrorConsumerProvider = geoErrorConsumerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public WatchingFavoritesViewModel get() {
        // Runs once per requested view model, and each call asks all five providers again, left to
        // right. It stops with no view model if one of them throws; for example, a failing
        // favoritesRepositoryProvider means mainRouterProvider is never asked.
        return new WatchingFavoritesViewModel(showCasesRepositoryProvider.get(), favoritesRepositoryProvider.get(), mainRouterProvider.get(), geoErrorConsumerProvider.get(), analyticsHelperProvider.get());
    }
}
