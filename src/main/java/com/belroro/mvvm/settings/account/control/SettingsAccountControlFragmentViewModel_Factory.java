/*
 * Builds a SettingsAccountControlFragmentViewModel on demand from seven stored Providers, which
 * include both a SettingsRouter and a MainRouter. The constructor only keeps the Provider
 * references. Only get() pulls one value from each Provider and hands all seven to a new view
 * model, so the cost of creating dependencies is paid per get() and not when the factory is built.
 */
package com.belroro.mvvm.settings.account.control;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.router.MainRouter;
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
public final class SettingsAccountControlFragmentViewModel_Factory implements Factory<SettingsAccountControlFragmentViewModel> {
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public SettingsAccountControlFragmentViewModel_Factory(
      Provider<SettingsRouter> settingsRouterProvider, Provider<MainRouter> mainRouterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<AppLauncher> appLauncherProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    // The assignments only store references and are not checked. A null Provider goes unnoticed
    // until get() dereferences it and throws a NullPointerException.
    this.settingsRouterProvider = settingsRouterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SettingsAccountControlFragmentViewModel get() {
    // The arguments must stay in the same order as the view model constructor's parameters. The
    // seven types here all differ, so a misplaced value fails to compile instead of being swapped
    // silently. Each call returns a new instance.
    return new SettingsAccountControlFragmentViewModel(settingsRouterProvider.get(), mainRouterProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), appLauncherProvider.get(), billingRepositoryProvider.get());
  }
}
