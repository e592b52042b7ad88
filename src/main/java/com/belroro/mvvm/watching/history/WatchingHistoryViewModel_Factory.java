/*
 * Constructs WatchingHistoryViewModel objects for Dagger from ten providers held in final public
 * fields. The constructor only records the providers; get() resolves every one of them and passes
 * the results to the view model constructor by position. Unlike the download, favorites and
 * purchases factories, this one supplies a PlaybackChangeConsumer, a ContentRepository and an
 * ExperienceRepository.
 */
package com.belroro.mvvm.watching.history;

import com.belroro.dialogs.DialogResolver;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.GeoErrorConsumer;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.PlaybackChangeConsumer;
import com.belroro.utils.ResourceReader;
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
public final class WatchingHistoryViewModel_Factory implements Factory<WatchingHistoryViewModel> {

    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<ExperienceRepository> experienceRepositoryProvider;

    public final Provider<PlayBackHelper> playBackHelperProvider;

    public final Provider<ContentRepository> contentRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public final Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider;

    public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public final Provider<DialogResolver> dialogResolverProvider;

    // Parameter order here mirrors the argument order used in get(). The providers are stored as
    // passed, so a null one fails only when get() dereferences it.
    public WatchingHistoryViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider,
        Provider<ExperienceRepository> experienceRepositoryProvider,
        Provider<PlayBackHelper> playBackHelperProvider,
        Provider<ContentRepository> contentRepositoryProvider,
        Provider<MainRouter> mainRouterProvider, Provider<ResourceReader> resourceReaderProvider,
        Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider,
        Provider<GeoErrorConsumer> geoErrorConsumerProvider,
        Provider<AnalyticsHelper> analyticsHelperProvider,
        Provider<DialogResolver> dialogResolverProvider) {
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.experienceRepositoryProvider = experienceRepositoryProvider;
        this.playBackHelperProvider = playBackHelperProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.resourceReaderProvider = resourceReaderProvider;
        this.playbackChangeConsumerProvider = playbackChangeConsumerProvider;
        this.geoErrorConsumerProvider = geoErrorConsumerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.dialogResolverProvider = dialogResolverProvider;
    }

    @Override
    public WatchingHistoryViewModel get() {
        // Arguments resolve left to right, with showCasesRepositoryProvider first and
        // dialogResolverProvider last. If one provider throws, the remaining ones are skipped and
        // nothing is returned. Every call resolves all ten providers again, so two get() calls
        // produce two view models. They share a dependency only when its provider returns the same
        // object each time.
        return new WatchingHistoryViewModel(showCasesRepositoryProvider.get(), experienceRepositoryProvider.get(), playBackHelperProvider.get(), contentRepositoryProvider.get(), mainRouterProvider.get(), resourceReaderProvider.get(), playbackChangeConsumerProvider.get(), geoErrorConsumerProvider.get(), analyticsHelperProvider.get(), dialogResolverProvider.get());
    }
}
