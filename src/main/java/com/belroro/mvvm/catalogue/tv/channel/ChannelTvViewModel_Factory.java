/*
 * Builds the channel TV view model from five providers: the show-cases and TV repositories, the
 * main router, a playback helper and an analytics helper. The constructor only stores them. Each
 * get call resolves all five in field order and hands the results to the view model's constructor.
 */
package com.belroro.mvvm.catalogue.tv.channel;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.tv.TvRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.analytics.helper.AnalyticsHelper;
import com.belroro.utils.PlayBackHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelTvViewModel_Factory implements Factory {
    /**
     * The show-cases repository comes first here, ahead of the TV repository. Its position must
     * stay in step with the constructor parameters and the arguments in get.
     */
    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<TvRepository> tvRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<PlayBackHelper> playBackHelperProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public ChannelTvViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider, Provider<TvRepository> tvRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<PlayBackHelper> playBackHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.tvRepositoryProvider = tvRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.playBackHelperProvider = playBackHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Providers are called from the show-cases repository through the analytics helper. If one
     * throws, the later ones are not called. Returns Object, so callers cast the result to
     * ChannelTvViewModel.
     */
    @Override
    public final Object get() {
        return new ChannelTvViewModel(showCasesRepositoryProvider.get(),tvRepositoryProvider.get(),mainRouterProvider.get(),playBackHelperProvider.get(),analyticsHelperProvider.get());
    }
}
