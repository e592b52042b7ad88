/*
 * Builds SettingsViewModel instances from six providers covering account management, two routers,
 * app launching, device data and an FtuStateConsumer. The constructor only saves the providers.
 * Each get() call resolves all six and returns a new view model.
 */
package com.belroro.mvvm.settings;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.FtuStateConsumer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The raw Factory interface types get() as Object, so the caller casts the result to
 * SettingsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<FtuStateConsumer> ftuStateConsumerProvider;

  // Stores the six providers in constructor order without checks. A null provider fails only
  // later, inside get().
  public SettingsViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider, Provider<MainRouter> mainRouterProvider,
      Provider<AppLauncher> appLauncherProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FtuStateConsumer> ftuStateConsumerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.ftuStateConsumerProvider = ftuStateConsumerProvider;
  }

  // A provider that throws stops the call before any view model is built.
  @Override
  public final Object get() {
    // Positional order is AccountManager, SettingsRouter, MainRouter, AppLauncher,
    // DeviceRepository, then FtuStateConsumer. A new dependency needs a provider in the matching
    // slot.
    return new SettingsViewModel(accountManagerProvider.get(), settingsRouterProvider.get(), mainRouterProvider.get(), appLauncherProvider.get(), deviceRepositoryProvider.get(), ftuStateConsumerProvider.get());
  }
}
