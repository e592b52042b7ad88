/*
 * Builds SplashViewModel for Dagger from fifteen injected dependencies. create() stores one
 * Provider per dependency without resolving any of them. Each get() call then resolves all fifteen
 * in constructor order and passes them to newInstance, which calls the view model constructor
 * directly. The qualifier metadata records that javax.inject.Named appears among these
 * dependencies.
 */
package com.belroro.compose.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Providers are stored instead of instances, so nothing is resolved until get() runs. Whether
  // each call yields a shared or a fresh object depends on how that type is scoped where it is
  // bound, not on this class.
  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider;

  private final Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider;

  private final Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider;

  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<com.belroro.repositories.cases.ShowCasesRepository> showCasesRepositoryProvider;

  private final Provider<com.belroro.utils.RootedDeviceHelper> rootedDeviceHelperProvider;

  private final Provider<com.belroro.repositories.advert.AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<com.belroro.repositories.unleash.UnleashRepository> unleashRepositoryProvider;

  private final Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider;

  // Resource reader dependency, kept under the short name resReader, which is also the matching
  // parameter name in create and newInstance.
  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider;

  private final Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider;

  // The full generic type Channel<PinDialogDismiss> is part of the binding key, so it must match
  // the bound type exactly for Dagger to resolve it.
  private final Provider<kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss>> pinCodeDialogResultChannelProvider;

  // Private, so instances come only from create(). It only assigns fields and calls no provider,
  // which lets the graph be wired before any dependency exists.
  private SplashViewModel_Factory(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.repositories.cases.ShowCasesRepository> showCasesRepositoryProvider, Provider<com.belroro.utils.RootedDeviceHelper> rootedDeviceHelperProvider, Provider<com.belroro.repositories.advert.AdvertisingRepository> advertisingRepositoryProvider, Provider<com.belroro.repositories.unleash.UnleashRepository> unleashRepositoryProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss>> pinCodeDialogResultChannelProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.commonSettingsRepositoryProvider = commonSettingsRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.rootedDeviceHelperProvider = rootedDeviceHelperProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resReaderProvider = resReaderProvider;
    this.galveNorRepositoryProvider = galveNorRepositoryProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.catalogueScreensResolverProvider = catalogueScreensResolverProvider;
    this.pinCodeDialogResultChannelProvider = pinCodeDialogResultChannelProvider;
  }

  // Resolves every provider on each call, so two calls produce two view models, each receiving
  // whatever its providers return at that moment. If any provider throws, no view model is built.
  @Override
  public SplashViewModel get() {
    // The argument order must follow newInstance's parameter order. The parameter types all
    // differ, so a swap fails to compile rather than misassigning a dependency.
    return newInstance(mainRouterProvider.get(), commonSettingsRepositoryProvider.get(), commonRepositoryProvider.get(), billingRepositoryProvider.get(), accountManagerProvider.get(), showCasesRepositoryProvider.get(), rootedDeviceHelperProvider.get(), advertisingRepositoryProvider.get(), unleashRepositoryProvider.get(), dialogResolverProvider.get(), resReaderProvider.get(), galveNorRepositoryProvider.get(), deeplinkHandlerProvider.get(), catalogueScreensResolverProvider.get(), pinCodeDialogResultChannelProvider.get());
  }

  // Entry point the generated component uses to build this factory. It takes the fifteen providers
  // in the same order as the constructor and only forwards them.
  public static SplashViewModel_Factory create(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.repositories.cases.ShowCasesRepository> showCasesRepositoryProvider, Provider<com.belroro.utils.RootedDeviceHelper> rootedDeviceHelperProvider, Provider<com.belroro.repositories.advert.AdvertisingRepository> advertisingRepositoryProvider, Provider<com.belroro.repositories.unleash.UnleashRepository> unleashRepositoryProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.repositories.galvenor.GalveNorRepository> galveNorRepositoryProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss>> pinCodeDialogResultChannelProvider) {
    return new SplashViewModel_Factory(mainRouterProvider, commonSettingsRepositoryProvider, commonRepositoryProvider, billingRepositoryProvider, accountManagerProvider, showCasesRepositoryProvider, rootedDeviceHelperProvider, advertisingRepositoryProvider, unleashRepositoryProvider, dialogResolverProvider, resReaderProvider, galveNorRepositoryProvider, deeplinkHandlerProvider, catalogueScreensResolverProvider, pinCodeDialogResultChannelProvider);
  }

  // Builds the view model from dependencies that are already resolved, skipping providers
  // entirely. It is also usable directly when the caller supplies the objects itself. No null
  // checks are made here, so any nulls pass straight to SplashViewModel.
  public static SplashViewModel newInstance(com.belroro.router.MainRouter mainRouter, com.belroro.repositories.settings.common.CommonSettingsRepository commonSettingsRepository, com.belroro.repositories.common.CommonRepository commonRepository, com.belroro.repositories.billing.BillingRepository billingRepository, com.belroro.managers.auth.AccountManager accountManager, com.belroro.repositories.cases.ShowCasesRepository showCasesRepository, com.belroro.utils.RootedDeviceHelper rootedDeviceHelper, com.belroro.repositories.advert.AdvertisingRepository advertisingRepository, com.belroro.repositories.unleash.UnleashRepository unleashRepository, com.belroro.dialogs.DialogResolver dialogResolver, com.belroro.utils.ResourceReader resReader, com.belroro.repositories.galvenor.GalveNorRepository galveNorRepository, com.belroro.utils.DeeplinkHandler deeplinkHandler, com.belroro.compose.catalogue.CatalogueScreensResolver catalogueScreensResolver, kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss> pinCodeDialogResultChannel) {
    return new SplashViewModel(mainRouter, commonSettingsRepository, commonRepository, billingRepository, accountManager, showCasesRepository, rootedDeviceHelper, advertisingRepository, unleashRepository, dialogResolver, resReader, galveNorRepository, deeplinkHandler, catalogueScreensResolver, pinCodeDialogResultChannel);
  }
}
