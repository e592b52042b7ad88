/*
 * Holds eighteen javax.inject Provider objects for a VideoInfoViewModel and, on each get(), asks
 * every one for a value and passes the results to a new view model. The constructor, the field
 * list and get() all keep the same order, from routerProvider first to screenRouterProvider last,
 * so adding or moving a dependency means changing all three in step. Nothing is kept between calls
 * except the providers themselves. Compared with VideoSeasonsViewModel_Factory, this factory also
 * takes FavoritesRepository, BillingRepository, BillingManager, HboProductRefreshConsumer and
 * GeoErrorConsumer, and takes no DialogResolver.
 */
package com.belroro.mvvm.video;

import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.Router;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.GeoErrorConsumer;
import com.belroro.utils.HboProductRefreshConsumer;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.PlaybackChangeConsumer;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for VideoInfoViewModel. It keeps eighteen providers and resolves none of them
 * until get() runs, so creating the factory creates no dependency.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoInfoViewModel_Factory implements Factory {
  // Gives the MainRouter that goes first to the view model; a separate Router comes from
  // screenRouterProvider in the last position, so the two router types are distinct arguments
  // here.
  public final Provider<MainRouter> routerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<ExperienceRepository> experienceRepositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  // DownloadHelper and DownloadVideoRepository come from separate providers, sixth and seventh in
  // order; in the seasons factory the same two types appear the other way round, repository
  // seventh and helper eighth.
  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider;

  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  // BillingRepository and BillingManager come from two separate providers and reach the view model
  // as two distinct arguments, twelfth and thirteenth.
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<HboProductRefreshConsumer> hboProductRefreshConsumerProvider;

  public final Provider<GeoErrorConsumer> geoErrorConsumerProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  // Supplies the Router passed as the eighteenth and last constructor argument, separate from the
  // MainRouter given first.
  public final Provider<Router> screenRouterProvider;

  // Only stores the providers: no get() is called and no argument is checked, so a null provider
  // is accepted here and shows up only later, as a NullPointerException from get().
  public VideoInfoViewModel_Factory(Provider<MainRouter> routerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DownloadVideoRepository> downloadVideoRepositoryProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<PlayBackHelper> playBackHelperProvider,
      Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider,
      Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<BillingManager> billingManagerProvider, Provider<ResourceReader> resourceReaderProvider,
      Provider<HboProductRefreshConsumer> hboProductRefreshConsumerProvider,
      Provider<GeoErrorConsumer> geoErrorConsumerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Router> screenRouterProvider) {
    // Every field is final and set once here, so the factory's providers cannot be swapped after
    // construction.
    this.routerProvider = routerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.playbackChangeConsumerProvider = playbackChangeConsumerProvider;
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.hboProductRefreshConsumerProvider = hboProductRefreshConsumerProvider;
    this.geoErrorConsumerProvider = geoErrorConsumerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenRouterProvider = screenRouterProvider;
  }

  // Java evaluates the arguments left to right, so routerProvider.get() runs first and
  // screenRouterProvider.get() last. If, say, the fifth call, favoritesRepositoryProvider.get(),
  // throws, the first four have already run, the exception leaves get(), and no view model is
  // created.
  @Override
  public final Object get() {
    // Arguments go to the VideoInfoViewModel constructor by position, so this order must follow
    // its parameter list. Every call calls get() on all eighteen providers and returns a new view
    // model. Whether dependencies are shared between view models depends on how each provider is
    // scoped.
    return new VideoInfoViewModel(routerProvider.get(), accountManagerProvider.get(), contentRepositoryProvider.get(), experienceRepositoryProvider.get(), favoritesRepositoryProvider.get(), downloadHelperProvider.get(), downloadVideoRepositoryProvider.get(), appLauncherProvider.get(), playBackHelperProvider.get(), playbackChangeConsumerProvider.get(), showCasesRepositoryProvider.get(), billingRepositoryProvider.get(), billingManagerProvider.get(), resourceReaderProvider.get(), hboProductRefreshConsumerProvider.get(), geoErrorConsumerProvider.get(), analyticsHelperProvider.get(), screenRouterProvider.get());
  }
}
