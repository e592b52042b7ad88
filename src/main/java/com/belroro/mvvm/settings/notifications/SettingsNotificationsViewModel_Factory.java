/*
 * Builds SettingsNotificationsViewModel from just two providers, a router and a settings
 * repository. Each get() call resolves both of them and constructs a new view model.
 */
package com.belroro.mvvm.settings.notifications;

import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.router.SettingsRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsNotificationsViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsNotificationsViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Passes the router first and the settings repository second, matching the positional
   * constructor arguments.
   */
  @Override
  public final Object get() {
    return new SettingsNotificationsViewModel(routerProvider.get(), settingsRepositoryProvider.get());
  }
}
