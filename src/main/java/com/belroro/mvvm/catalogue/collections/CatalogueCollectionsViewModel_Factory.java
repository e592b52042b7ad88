/*
 * Builds the collections view model from three stored providers and resolves each one only when
 * get is called.
 */
package com.belroro.mvvm.catalogue.collections;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.GeoErrorConsumer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueCollectionsViewModel_Factory implements Factory {
    /**
     * Public and final: the field is assigned once in the constructor and is readable by any
     * caller.
     */
    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

    public CatalogueCollectionsViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<GeoErrorConsumer> geoErrorConsumerProvider) {
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.geoErrorConsumerProvider = geoErrorConsumerProvider;
    }

    /**
     * Passes the show-cases repository, router and geo error consumer in that order, which must
     * match the view model's constructor. The result is typed Object, so callers cast it.
     */
    @Override
    public final Object get() {
        return new CatalogueCollectionsViewModel(showCasesRepositoryProvider.get(),mainRouterProvider.get(),geoErrorConsumerProvider.get());
    }
}
