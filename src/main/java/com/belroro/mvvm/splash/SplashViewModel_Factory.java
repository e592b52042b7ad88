/*
 * Creates SplashViewModel instances from thirteen injected Providers. These cover both routers;
 * the settings, common, billing, show-cases, advertising, Unleash and app-update repositories; the
 * account manager; a rooted-device helper; a dialog resolver; and a resource reader. The
 * constructor keeps every provider in a public final field. Get later resolves all thirteen in
 * constructor order and passes them on, so one get call builds one new view model and nothing is
 * cached here.
 */
package com.belroro.mvvm.splash;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.advert.AdvertisingRepository;
import com.belroro.repositories.appupdate.AppUpdateRepository;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.repositories.unleash.UnleashRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.RootedDeviceHelper;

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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // The factory holds both mainRouterProvider and settingsRouterProvider, first and last in the
  // list. They are separate Providers, so the view model receives whatever object each binding
  // yields.
  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  public final Provider<RootedDeviceHelper> rootedDeviceHelperProvider;

  public final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  public final Provider<UnleashRepository> unleashRepositoryProvider;

  public final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  // Parameters arrive in the same sequence the view model constructor expects them in get. The
  // body only copies them into fields and checks none of them for null.
  public SplashViewModel_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<RootedDeviceHelper> rootedDeviceHelperProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<UnleashRepository> unleashRepositoryProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<SettingsRouter> settingsRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.rootedDeviceHelperProvider = rootedDeviceHelperProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.settingsRouterProvider = settingsRouterProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments are evaluated left to right, so mainRouterProvider is asked first and
    // settingsRouterProvider last. If any provider throws, those after it are not queried and no
    // SplashViewModel is created. A dependency that is expensive to build adds to the cost of
    // every get call.
    return new SplashViewModel(mainRouterProvider.get(), settingsRepositoryProvider.get(), commonRepositoryProvider.get(), billingRepositoryProvider.get(), accountManagerProvider.get(), showCasesRepositoryProvider.get(), rootedDeviceHelperProvider.get(), advertisingRepositoryProvider.get(), unleashRepositoryProvider.get(), appUpdateRepositoryProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), settingsRouterProvider.get());
  }
}
