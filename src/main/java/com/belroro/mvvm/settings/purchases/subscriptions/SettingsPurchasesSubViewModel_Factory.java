/*
 * Constructs SettingsPurchasesSubViewModel objects on demand from four Providers: a settings
 * router, a billing repository, a resource reader and an app launcher. The providers are captured
 * once in the constructor. Get resolves them in that order on each call, so every call creates a
 * distinct view model.
 */
package com.belroro.mvvm.settings.purchases.subscriptions;

import com.belroro.repositories.billing.BillingRepository;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.ResourceReader;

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
public final class SettingsPurchasesSubViewModel_Factory implements Factory<SettingsPurchasesSubViewModel> {
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  // Keeps the four providers as given without calling them, so construction stays cheap and null
  // arguments go unnoticed until get.
  public SettingsPurchasesSubViewModel_Factory(Provider<SettingsRouter> settingsRouterProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<AppLauncher> appLauncherProvider) {
    this.settingsRouterProvider = settingsRouterProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.appLauncherProvider = appLauncherProvider;
  }

  @Override
  public SettingsPurchasesSubViewModel get() {
    // If any provider throws, the providers after it are skipped and no view model is returned.
    return new SettingsPurchasesSubViewModel(settingsRouterProvider.get(), billingRepositoryProvider.get(), resourceReaderProvider.get(), appLauncherProvider.get());
  }
}
