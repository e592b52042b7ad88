/*
 * Builds MainViewModel for Dagger from fourteen providers, one for each constructor parameter, in
 * the same order. create() stores the providers. get() pulls one value from each provider and
 * passes them to newInstance(), which calls the constructor directly. Each get() call makes a new
 * view model, and each provider is queried again on every call, so whether dependencies are shared
 * depends on how those providers are scoped.
 */
package com.belroro.mvvm.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified, unlike the
 * Singleton-scoped observer factory below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The router used by the view model, kept apart from settingsRouterProvider, which supplies a
   * SettingsRouter instead.
   */
  private final Provider<com.belroro.router.MainRouter> routerProvider;

  private final Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider;

  private final Provider<com.belroro.utils.NetworkState> networkStateProvider;

  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider;

  private final Provider<com.belroro.utils.DownloadHelper> downloadHelperProvider;

  private final Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider;

  private final Provider<com.belroro.utils.PlaybackChangeProducer> playbackChangeProducerProvider;

  /**
   * DeepLinkEvent and DeeplinkHandler (deeplinkHandlerProvider) are different types taking
   * different argument slots, so they must not be swapped when parameters change.
   */
  private final Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventProvider;

  private final Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider;

  private final Provider<com.belroro.router.SettingsRouter> settingsRouterProvider;

  /**
   * The field and parameter are named resReader while the type is ResourceReader; the name carries
   * through to newInstance and the constructor.
   */
  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider;

  private final Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Private, so instances come only from create; the fourteen parameters must stay in the order of
   * the MainViewModel constructor.
   */
  private MainViewModel_Factory(Provider<com.belroro.router.MainRouter> routerProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider, Provider<com.belroro.utils.NetworkState> networkStateProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.utils.DownloadHelper> downloadHelperProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.utils.PlaybackChangeProducer> playbackChangeProducerProvider, Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider) {
    this.routerProvider = routerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.networkStateProvider = networkStateProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.playbackChangeProducerProvider = playbackChangeProducerProvider;
    this.deepLinkEventProvider = deepLinkEventProvider;
    this.commonSettingsRepositoryProvider = commonSettingsRepositoryProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.resReaderProvider = resReaderProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are read left to right, in constructor order. A provider that throws stops
    // creation before the view model exists, and the providers after it are not asked.
    return newInstance(routerProvider.get(), deviceRepositoryProvider.get(), networkStateProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), downloadHelperProvider.get(), downloadRepositoryProvider.get(), playbackChangeProducerProvider.get(), deepLinkEventProvider.get(), commonSettingsRepositoryProvider.get(), settingsRouterProvider.get(), resReaderProvider.get(), analyticsHelperProvider.get(), deeplinkHandlerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called, so a provider may be
   * bound before its dependencies exist.
   */
  public static MainViewModel_Factory create(Provider<com.belroro.router.MainRouter> routerProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider, Provider<com.belroro.utils.NetworkState> networkStateProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.utils.DownloadHelper> downloadHelperProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.utils.PlaybackChangeProducer> playbackChangeProducerProvider, Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider) {
    return new MainViewModel_Factory(routerProvider, deviceRepositoryProvider, networkStateProvider, accountManagerProvider, dialogResolverProvider, downloadHelperProvider, downloadRepositoryProvider, playbackChangeProducerProvider, deepLinkEventProvider, commonSettingsRepositoryProvider, settingsRouterProvider, resReaderProvider, analyticsHelperProvider, deeplinkHandlerProvider);
  }

  /**
   * Skips the providers and passes the given objects straight to the constructor, so callers must
   * supply all fourteen in order.
   */
  public static MainViewModel newInstance(com.belroro.router.MainRouter router, com.belroro.repositories.device.DeviceRepository deviceRepository, com.belroro.utils.NetworkState networkState, com.belroro.managers.auth.AccountManager accountManager, com.belroro.dialogs.DialogResolver dialogResolver, com.belroro.utils.DownloadHelper downloadHelper, com.belroro.repositories.downloads.DownloadRepository downloadRepository, com.belroro.utils.PlaybackChangeProducer playbackChangeProducer, com.belroro.utils.DeepLinkEvent deepLinkEvent, com.belroro.repositories.settings.common.CommonSettingsRepository commonSettingsRepository, com.belroro.router.SettingsRouter settingsRouter, com.belroro.utils.ResourceReader resReader, com.belroro.utils.analytics.helper.AnalyticsHelper analyticsHelper, com.belroro.utils.DeeplinkHandler deeplinkHandler) {
    return new MainViewModel(router, deviceRepository, networkState, accountManager, dialogResolver, downloadHelper, downloadRepository, playbackChangeProducer, deepLinkEvent, commonSettingsRepository, settingsRouter, resReader, analyticsHelper, deeplinkHandler);
  }
}
