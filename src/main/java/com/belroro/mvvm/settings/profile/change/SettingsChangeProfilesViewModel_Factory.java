/*
 * Builds SettingsChangeProfilesViewModel from an account manager and a router. The two providers
 * are kept for the factory's lifetime and resolved on every get().
 */
package com.belroro.mvvm.settings.profile.change;

import com.belroro.managers.auth.AccountManager;
import com.belroro.router.SettingsRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsChangeProfilesViewModel_Factory implements Factory {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsRouter> routerProvider;

  public SettingsChangeProfilesViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRouter> routerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Passes the account manager before the router and returns a fresh view model typed as Object.
   */
  @Override
  public final Object get() {
    return new SettingsChangeProfilesViewModel(accountManagerProvider.get(), routerProvider.get());
  }
}
