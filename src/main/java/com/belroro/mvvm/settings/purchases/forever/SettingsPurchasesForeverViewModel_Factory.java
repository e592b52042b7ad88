/*
 * Supplies SettingsPurchasesForeverViewModel objects by keeping providers for a settings router, a
 * billing repository, a main router, a resource reader and a common repository. Each get call asks
 * all five providers in that order and passes the results straight to a fresh view model, and this
 * factory caches nothing.
 */
package com.belroro.mvvm.settings.purchases.forever;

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
public final class SettingsPurchasesForeverViewModel_Factory implements Factory<SettingsPurchasesForeverViewModel> {
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  // Only records the providers and invokes none of them during construction, so building the
  // factory has no side effects on the dependencies.
  public SettingsPurchasesForeverViewModel_Factory(
      Provider<SettingsRouter> settingsRouterProvider,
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
  public SettingsPurchasesForeverViewModel get() {
    // The argument order matches the field order, and a second call to get returns a different
    // view model object.
    return new SettingsPurchasesForeverViewModel(settingsRouterProvider.get(), billingRepositoryProvider.get(), mainRouterProvider.get(), resourceReaderProvider.get(), commonRepositoryProvider.get());
  }
}
