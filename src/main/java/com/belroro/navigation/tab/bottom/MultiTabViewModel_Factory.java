/*
 * Builds MultiTabViewModel instances for Dagger from nine providers. create() stores the
 * providers. Each get() pulls one value from every provider and passes them, in constructor order,
 * to newInstance(), which calls the view model constructor. The factory keeps no instance of its
 * own, so every get() yields a new view model, while each provider decides whether the injected
 * dependencies are shared. newInstance() can also be called directly when all nine dependencies
 * are already at hand, skipping the providers.
 */
package com.belroro.navigation.tab.bottom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the view model binding as unscoped, which is why get() constructs
 * rather than caches. The qualifier list records that at least one parameter carries a
 * javax.inject.Named qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class MultiTabViewModel_Factory implements Factory<MultiTabViewModel> {
  // The three NavModel providers share one generic type, so the graph can only hand them different
  // models through qualifiers such as the Named one above. The compiler cannot catch two of them
  // being swapped, so their positions in create(), the constructor and newInstance() must stay
  // matched.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider;

  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider;

  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsNavigationProvider;

  // Channel of Integer values, taken once per get() like every other provider here; whether
  // successive view models share one channel depends on how this provider is bound.
  private final Provider<kotlinx.coroutines.channels.Channel<Integer>> selectedTabIndexChannelProvider;

  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider;

  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider;

  private final Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider;

  private MultiTabViewModel_Factory(Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsNavigationProvider, Provider<kotlinx.coroutines.channels.Channel<Integer>> selectedTabIndexChannelProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider) {
    this.defaultMultiTabNavigationProvider = defaultMultiTabNavigationProvider;
    this.kidsMultiTabNavigationProvider = kidsMultiTabNavigationProvider;
    this.settingsNavigationProvider = settingsNavigationProvider;
    this.selectedTabIndexChannelProvider = selectedTabIndexChannelProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so a provider that throws stops construction
  // before any later provider is asked; each successful call builds a fresh view model.
  @Override
  public MultiTabViewModel get() {
    return newInstance(defaultMultiTabNavigationProvider.get(), kidsMultiTabNavigationProvider.get(), settingsNavigationProvider.get(), selectedTabIndexChannelProvider.get(), mainRouterProvider.get(), downloadRepositoryProvider.get(), accountManagerProvider.get(), analyticsHelperProvider.get(), deviceRepositoryProvider.get());
  }

  // Only way to obtain this factory, since the constructor is private. The argument order must
  // match the constructor exactly; for example, the second argument is always stored as the kids
  // navigation provider.
  public static MultiTabViewModel_Factory create(Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsNavigationProvider, Provider<kotlinx.coroutines.channels.Channel<Integer>> selectedTabIndexChannelProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider) {
    return new MultiTabViewModel_Factory(defaultMultiTabNavigationProvider, kidsMultiTabNavigationProvider, settingsNavigationProvider, selectedTabIndexChannelProvider, mainRouterProvider, downloadRepositoryProvider, accountManagerProvider, analyticsHelperProvider, deviceRepositoryProvider);
  }

  // Plain constructor call with no provider lookup, so callers that already hold all nine
  // dependencies get the same view model without going through Dagger.
  public static MultiTabViewModel newInstance(com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> defaultMultiTabNavigation, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> kidsMultiTabNavigation, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> settingsNavigation, kotlinx.coroutines.channels.Channel<Integer> selectedTabIndexChannel, com.belroro.router.MainRouter mainRouter, com.belroro.repositories.downloads.DownloadRepository downloadRepository, com.belroro.managers.auth.AccountManager accountManager, com.belroro.utils.analytics.helper.AnalyticsHelper analyticsHelper, com.belroro.repositories.device.DeviceRepository deviceRepository) {
    return new MultiTabViewModel(defaultMultiTabNavigation, kidsMultiTabNavigation, settingsNavigation, selectedTabIndexChannel, mainRouter, downloadRepository, accountManager, analyticsHelper, deviceRepository);
  }
}
