/*
 * Produces SettingsPurchasesRentViewModel objects from five injected Providers: a settings router,
 * a billing repository, a main router, a resource reader and a common repository. The factory
 * holds no state beyond these final references. Every get call resolves all five at that moment to
 * build a new view model, so get can be called repeatedly.
 */
package com.belroro.mvvm.settings.purchases.rent;

import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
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
public final class SettingsPurchasesRentViewModel_Factory implements Factory<SettingsPurchasesRentViewModel> {
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  // Assigns each Provider to its field with no validation, so a null value stays stored until get
  // calls it and throws a NullPointerException.
  public SettingsPurchasesRentViewModel_Factory(Provider<SettingsRouter> settingsRouterProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<MainRouter> mainRouterProvider, Provider<ResourceReader> resourceReaderProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.settingsRouterProvider = settingsRouterProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public SettingsPurchasesRentViewModel get() {
    // Providers are resolved left to right, and an exception from any one stops the call before
    // the view model constructor runs.
    return new SettingsPurchasesRentViewModel(settingsRouterProvider.get(), billingRepositoryProvider.get(), mainRouterProvider.get(), resourceReaderProvider.get(), commonRepositoryProvider.get());
  }
}
