/*
 * Builds SettingsHelpViewModel instances from four providers: a router, an app launcher, a common
 * repository and a support repository. The constructor only stores the providers. Nothing is
 * resolved until get() runs, so a failing dependency surfaces at view model creation rather than
 * at factory creation.
 */
package com.belroro.mvvm.settings.help;

import com.belroro.repositories.common.CommonRepository;
import com.belroro.repositories.support.SupportRepository;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AppLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsHelpViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<SupportRepository> supportRepositoryProvider;

  public SettingsHelpViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<CommonRepository> commonRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value in argument order and returns a new view model. The
   * return type is Object, so callers must cast. Arguments are positional, so swapping two
   * providers of the same type would still compile but wire the wrong dependency.
   */
  @Override
  public final Object get() {
    return new SettingsHelpViewModel(routerProvider.get(), appLauncherProvider.get(),
        commonRepositoryProvider.get(), supportRepositoryProvider.get());
  }
}
