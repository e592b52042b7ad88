/*
 * Assembles SettingsHelpSupportViewModel, the widest of these factories, from eight providers
 * covering navigation, device data, shared data, support requests, the signed-in account, dialogs,
 * resources and app launching. The constructor copies each provider into a final field. get()
 * later resolves all of them at once, so every dependency must be obtainable whenever a view model
 * is requested.
 */
package com.belroro.mvvm.settings.help.support;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.support.ZendeskSupportRepository;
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
public final class SettingsHelpSupportViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Typed to ZendeskSupportRepository, not to the SupportRepository that
   * SettingsHelpViewModel_Factory uses. Changing one factory's support binding does not affect the
   * other.
   */
  public final Provider<ZendeskSupportRepository> supportRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  /**
   * Parameter order here is independent of field order but must line up with how callers pass the
   * providers. Two parameters of the same type swapped by a caller would go unnoticed by the
   * compiler.
   */
  public SettingsHelpSupportViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<CommonRepository> commonRepositoryProvider,
      Provider<ZendeskSupportRepository> supportRepositoryProvider, Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider, Provider<ResourceReader> resourceReaderProvider,
      Provider<AppLauncher> appLauncherProvider) {
    this.routerProvider = routerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.appLauncherProvider = appLauncherProvider;
  }

  /**
   * Resolves all eight providers left to right, from router to app launcher, and hands them
   * positionally to the view model constructor. One bad provider stops the whole construction, and
   * no partly built view model is returned.
   */
  @Override
  public final Object get() {
    return new SettingsHelpSupportViewModel(routerProvider.get(), deviceRepositoryProvider.get(),
        commonRepositoryProvider.get(), supportRepositoryProvider.get(), accountManagerProvider.get(),
        dialogResolverProvider.get(), resourceReaderProvider.get(), appLauncherProvider.get());
  }
}
