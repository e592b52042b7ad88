/*
 * Creates SettingsHelpFaqViewModel instances from three stored providers: router, app launcher and
 * common repository. The providers are kept for the factory's lifetime and are asked for values
 * only inside get(). Each call therefore sees whatever those providers return at that moment.
 */
package com.belroro.mvvm.settings.help.faq;

import com.belroro.repositories.common.CommonRepository;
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
public final class SettingsHelpFaqViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public SettingsHelpFaqViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<CommonRepository> commonRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  /**
   * Yields a separate view model per call, passing router, launcher and repository positionally in
   * that order. The result is typed as Object and must be cast by the caller.
   */
  @Override
  public final Object get() {
    return new SettingsHelpFaqViewModel(routerProvider.get(), appLauncherProvider.get(),
        commonRepositoryProvider.get());
  }
}
