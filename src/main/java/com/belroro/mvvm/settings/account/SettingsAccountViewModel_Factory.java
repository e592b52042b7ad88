/*
 * Creates a SettingsAccountViewModel whenever Dagger asks for one. The five Providers are stored
 * when the factory is built, and nothing is requested from them yet. Each get() call then takes
 * one value from every Provider and passes the values, in constructor order, into a new view
 * model.
 */
package com.belroro.mvvm.settings.account;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.GmsHelper;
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
public final class SettingsAccountViewModel_Factory implements Factory<SettingsAccountViewModel> {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<GmsHelper> gmsHelperProvider;

  public SettingsAccountViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<GmsHelper> gmsHelperProvider) {
    // No null check happens here. A null provider only fails later, as a NullPointerException when
    // get() calls it.
    this.routerProvider = routerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.gmsHelperProvider = gmsHelperProvider;
  }

  @Override
  public SettingsAccountViewModel get() {
    // Every call builds a new view model. Whether the router, manager and helpers are shared
    // between calls depends on how each Provider is bound, not on this factory.
    return new SettingsAccountViewModel(routerProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), gmsHelperProvider.get());
  }
}
