/*
 * Creates SettingsProfilesViewModel instances from an account manager, a router and a dialog
 * resolver. The providers are held until get() is called.
 */
package com.belroro.mvvm.settings.profile;

import com.belroro.dialogs.DialogResolver;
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
public final class SettingsProfilesViewModel_Factory implements Factory {
  /**
   * In this factory the account manager comes first, ahead of the router. That differs from the
   * help, legal and notifications factories, so argument order cannot be copied between them.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsRouter> routerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public SettingsProfilesViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRouter> routerProvider, Provider<DialogResolver> dialogResolverProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.routerProvider = routerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
  }

  /**
   * Resolves the account manager, router and dialog resolver in that order and returns a new view
   * model as Object.
   */
  @Override
  public final Object get() {
    return new SettingsProfilesViewModel(accountManagerProvider.get(), routerProvider.get(),
        dialogResolverProvider.get());
  }
}
