/*
 * Builds the TV catalogue view model from three stored providers: the TV repository, the
 * show-cases repository and the main router. Each get call resolves all three and passes them into
 * the view model's constructor.
 */
package com.belroro.mvvm.catalogue.tv;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.tv.TvRepository;
import com.belroro.router.MainRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueTvViewModel_Factory implements Factory {
    public final Provider<TvRepository> tvRepositoryProvider;

    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public CatalogueTvViewModel_Factory(Provider<TvRepository> tvRepositoryProvider, Provider<ShowCasesRepository> showCasesRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
        this.tvRepositoryProvider = tvRepositoryProvider;
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
    }

    /**
     * Argument order here is TV repository first, then show cases, then router. The channel
     * factory orders the two repositories the other way round, so each order must follow its own
     * view model's constructor. The result is typed Object and callers cast it.
     */
    @Override
    public final Object get() {
        return new CatalogueTvViewModel(tvRepositoryProvider.get(),showCasesRepositoryProvider.get(),mainRouterProvider.get());
    }
}
