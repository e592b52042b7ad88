/*
 * Keeps fourteen Provider objects and, each time get() runs, pulls one value from each and hands
 * them to a new VideoSeasonsViewModel. The constructor parameters, the fields and the get()
 * arguments share one order, which runs from routerProvider to screenRouterProvider and must be
 * edited together. The factory holds no other state, so get() can be called any number of times
 * and each call yields a separate view model.
 */
package com.belroro.mvvm.video.seasons;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.Router;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.DownloadHelper;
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
 * Dagger factory for VideoSeasonsViewModel with fourteen providers, none resolved before get().
 * Its parameter order differs from VideoInfoViewModel_Factory: appLauncher comes second here, and
 * dialogResolver appears only in this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoSeasonsViewModel_Factory implements Factory {
  // MainRouter given first; the Router from screenRouterProvider is a different type, passed
  // fourteenth.
  public final Provider<MainRouter> routerProvider;

  // Passed second to the view model, against eighth in VideoInfoViewModel_Factory, so the two
  // argument lists cannot be copied between factories by position.
  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<ExperienceRepository> experienceRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<AccountManager> accountManagerProvider;

  // DownloadVideoRepository goes seventh and DownloadHelper eighth here, the reverse of their
  // relative order in VideoInfoViewModel_Factory.
  public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider;

  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  // Passed eleventh, between showCasesRepositoryProvider and analyticsHelperProvider; removing it
  // shifts every later argument by one position.
  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<Router> screenRouterProvider;

  // Stores the fourteen providers without calling any of them and without checking for null; a
  // null provider goes unnoticed until get() dereferences it and throws NullPointerException.
  public VideoSeasonsViewModel_Factory(Provider<MainRouter> routerProvider,
      Provider<AppLauncher> appLauncherProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DownloadVideoRepository> downloadVideoRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider,
      Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<Router> screenRouterProvider) {
    // Each final field is assigned exactly once, so the providers stay fixed for the factory's
    // lifetime.
    this.routerProvider = routerProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.playbackChangeConsumerProvider = playbackChangeConsumerProvider;
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.screenRouterProvider = screenRouterProvider;
  }

  // Arguments are evaluated left to right: if playBackHelperProvider.get(), the fifth call,
  // throws, the router, app launcher, experience and content providers have already been queried
  // and no view model results.
  @Override
  public final Object get() {
    // Arguments are passed by position, so this order must match the VideoSeasonsViewModel
    // constructor. Each call resolves all fourteen providers and returns a new instance.
    return new VideoSeasonsViewModel(routerProvider.get(), appLauncherProvider.get(), experienceRepositoryProvider.get(), contentRepositoryProvider.get(), playBackHelperProvider.get(), accountManagerProvider.get(), downloadVideoRepositoryProvider.get(), downloadHelperProvider.get(), playbackChangeConsumerProvider.get(), showCasesRepositoryProvider.get(), dialogResolverProvider.get(), analyticsHelperProvider.get(), resourceReaderProvider.get(), screenRouterProvider.get());
  }
}
