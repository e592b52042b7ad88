/*
 * Builds MainViewModel from six dependencies held as providers: get() pulls one value from each
 * provider, in the constructor's parameter order, and passes them to newInstance, which calls the
 * view model's constructor. create() is the only way to build a factory from outside, since the
 * constructor is private; newInstance can be used directly when the dependencies are already at
 * hand.
 */
package com.belroro.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider is final and set once in the constructor, in the same order get() reads them.
   */
  private final Provider<com.belroro.router.MainRouter> routerProvider;

  private final Provider<com.belroro.utils.NetworkState> networkStateProvider;

  private final Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventsProvider;

  private final Provider<com.belroro.utils.DeeplinkHandler> deepLinkHandlerProvider;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsProvider;

  private final Provider<com.belroro.utils.PermissionsHelper> permissionsHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  private MainViewModel_Factory(Provider<com.belroro.router.MainRouter> routerProvider, Provider<com.belroro.utils.NetworkState> networkStateProvider, Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventsProvider, Provider<com.belroro.utils.DeeplinkHandler> deepLinkHandlerProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsProvider, Provider<com.belroro.utils.PermissionsHelper> permissionsHelperProvider) {
    this.routerProvider = routerProvider;
    this.networkStateProvider = networkStateProvider;
    this.deepLinkEventsProvider = deepLinkEventsProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Every get() builds a new MainViewModel and calls each provider once, left to right; if any
    // provider throws, the constructor never runs.
    return newInstance(routerProvider.get(), networkStateProvider.get(), deepLinkEventsProvider.get(), deepLinkHandlerProvider.get(), analyticsProvider.get(), permissionsHelperProvider.get());
  }

  public static MainViewModel_Factory create(Provider<com.belroro.router.MainRouter> routerProvider, Provider<com.belroro.utils.NetworkState> networkStateProvider, Provider<com.belroro.utils.DeepLinkEvent> deepLinkEventsProvider, Provider<com.belroro.utils.DeeplinkHandler> deepLinkHandlerProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsProvider, Provider<com.belroro.utils.PermissionsHelper> permissionsHelperProvider) {
    return new MainViewModel_Factory(routerProvider, networkStateProvider, deepLinkEventsProvider, deepLinkHandlerProvider, analyticsProvider, permissionsHelperProvider);
  }

  /**
   * Values pass through unchanged, so a null returned by a provider reaches the MainViewModel
   * constructor as is.
   */
  public static MainViewModel newInstance(com.belroro.router.MainRouter router, com.belroro.utils.NetworkState networkState, com.belroro.utils.DeepLinkEvent deepLinkEvents, com.belroro.utils.DeeplinkHandler deepLinkHandler, com.belroro.utils.analytics.helper.AnalyticsHelper analytics, com.belroro.utils.PermissionsHelper permissionsHelper) {
    return new MainViewModel(router, networkState, deepLinkEvents, deepLinkHandler, analytics, permissionsHelper);
  }
}
