/*
 * Builds a SettingsProfileDataViewModel from four injected dependencies: an account manager, a
 * settings router, a dialog resolver and a resource reader. The constructor only stores one
 * Provider per dependency, and nothing is resolved until get is called. Each get call asks every
 * Provider again and passes the results to a new view model.
 */
package com.belroro.mvvm.settings.profile.create;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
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
public final class SettingsProfileDataViewModel_Factory implements Factory<SettingsProfileDataViewModel> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  // Stores the providers without checking them, so a null provider is accepted here and only fails
  // with a NullPointerException once get dereferences it.
  public SettingsProfileDataViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public SettingsProfileDataViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never asked.
    return new SettingsProfileDataViewModel(accountManagerProvider.get(), settingsRouterProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get());
  }
}
