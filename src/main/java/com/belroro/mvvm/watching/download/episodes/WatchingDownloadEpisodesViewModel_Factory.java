/*
 * Creates WatchingDownloadEpisodesViewModel objects for Dagger from nine providers kept in final
 * fields. Construction just records the providers; get() then resolves each one and hands the
 * results to the view model constructor in a fixed order. Unlike the download screen's factory, it
 * takes no AccountManager or GeoErrorConsumer provider, so the view model built here receives
 * neither from it.
 */
package com.belroro.mvvm.watching.download.episodes;

import com.belroro.dialogs.DialogResolver;
import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.RefreshDownloadsConsumer;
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
public final class WatchingDownloadEpisodesViewModel_Factory implements Factory<WatchingDownloadEpisodesViewModel> {

    public final Provider<DownloadRepository> downloadRepositoryProvider;

    public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<DialogResolver> dialogResolverProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public final Provider<DownloadHelper> downloadHelperProvider;

    public final Provider<PlayBackHelper> playBackHelperProvider;

    public final Provider<RefreshDownloadsConsumer> refreshDownloadsConsumerProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    // Keeps each provider as given, with no null check and no call to get(), so a missing binding
    // shows up only when get() is first invoked.
    public WatchingDownloadEpisodesViewModel_Factory(
        Provider<DownloadRepository> downloadRepositoryProvider,
        Provider<DownloadVideoRepository> downloadVideoRepositoryProvider,
        Provider<MainRouter> mainRouterProvider, Provider<DialogResolver> dialogResolverProvider,
        Provider<ResourceReader> resourceReaderProvider,
        Provider<DownloadHelper> downloadHelperProvider,
        Provider<PlayBackHelper> playBackHelperProvider,
        Provider<RefreshDownloadsConsumer> refreshDownloadsConsumerProvider,
        Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.dialogResolverProvider = dialogResolverProvider;
        this.resourceReaderProvider = resourceReaderProvider;
        this.downloadHelperProvider = downloadHelperProvider;
        this.playBackHelperProvider = playBackHelperProvider;
        this.refreshDownloadsConsumerProvider = refreshDownloadsConsumerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public WatchingDownloadEpisodesViewModel get() {
        // Arguments are evaluated left to right, from downloadRepositoryProvider through
        // analyticsHelperProvider. An exception from any provider stops the rest, and no view
        // model is returned. Every call resolves all nine providers again, so a second get()
        // yields a separate view model. Its dependencies are shared or fresh according to each
        // provider's binding.
        return new WatchingDownloadEpisodesViewModel(downloadRepositoryProvider.get(), downloadVideoRepositoryProvider.get(), mainRouterProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), downloadHelperProvider.get(), playBackHelperProvider.get(), refreshDownloadsConsumerProvider.get(), analyticsHelperProvider.get());
    }
}
