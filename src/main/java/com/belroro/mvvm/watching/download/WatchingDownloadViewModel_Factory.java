/*
 * Builds WatchingDownloadViewModel instances for Dagger from eleven providers held in final
 * fields. The constructor only stores each provider, and nothing is resolved until get() runs.
 * get() then pulls one value from every provider and passes them by position to the view model
 * constructor. The same providers serve every get() call for the whole life of this factory
 * object.
 */
package com.belroro.mvvm.watching.download;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.GeoErrorConsumer;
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
public final class WatchingDownloadViewModel_Factory implements Factory<WatchingDownloadViewModel> {

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<DownloadRepository> downloadRepositoryProvider;

    public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<DialogResolver> dialogResolverProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public final Provider<DownloadHelper> downloadHelperProvider;

    public final Provider<PlayBackHelper> playBackHelperProvider;

    public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

    public final Provider<RefreshDownloadsConsumer> refreshDownloadsConsumerProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    // Stores the providers without calling or checking them, so a null provider only shows up as a
    // NullPointerException on the first get(). The parameter order here need not match the view
    // model constructor, but the argument order in get() must.
    public WatchingDownloadViewModel_Factory(Provider<AccountManager> accountManagerProvider,
        Provider<DownloadRepository> downloadRepositoryProvider,
        Provider<DownloadVideoRepository> downloadVideoRepositoryProvider,
        Provider<MainRouter> mainRouterProvider, Provider<DialogResolver> dialogResolverProvider,
        Provider<ResourceReader> resourceReaderProvider,
        Provider<DownloadHelper> downloadHelperProvider,
        Provider<PlayBackHelper> playBackHelperProvider,
        Provider<GeoErrorConsumer> geoErrorConsumerProvider,
        Provider<RefreshDownloadsConsumer> refreshDownloadsConsumerProvider,
        Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.dialogResolverProvider = dialogResolverProvider;
        this.resourceReaderProvider = resourceReaderProvider;
        this.downloadHelperProvider = downloadHelperProvider;
        this.playBackHelperProvider = playBackHelperProvider;
        this.geoErrorConsumerProvider = geoErrorConsumerProvider;
        this.refreshDownloadsConsumerProvider = refreshDownloadsConsumerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public WatchingDownloadViewModel get() {
        // Java evaluates these arguments left to right, so accountManagerProvider is asked first
        // and analyticsHelperProvider last. If any provider throws, the later providers are not
        // called and no view model is created. Each get() call resolves all eleven providers
        // again, so whether two view models share an AccountManager or any other dependency
        // depends on how each provider is bound, not on this factory. The argument positions must
        // stay aligned with the WatchingDownloadViewModel constructor's parameter order.
        return new WatchingDownloadViewModel(accountManagerProvider.get(), downloadRepositoryProvider.get(), downloadVideoRepositoryProvider.get(), mainRouterProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), downloadHelperProvider.get(), playBackHelperProvider.get(), geoErrorConsumerProvider.get(), refreshDownloadsConsumerProvider.get(), analyticsHelperProvider.get());
    }
}
