/*
 * Produces SettingsParentControlFragmentViewModel instances for Dagger. The factory holds seven
 * Providers, which include a state consumer and a PIN-code check consumer alongside the account,
 * biometric and security-settings dependencies. Building the factory only records these Providers.
 * Each get() call resolves all seven and passes them to a new view model in the order of its
 * constructor. The field order and the argument order in get() match, which keeps the two easy to
 * check against each other.
 */
package com.belroro.mvvm.settings.account.parentcontrol;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.settings.security.SecuritySettingsRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.BiometricHelper;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer;
import com.belroro.utils.events.SettingsParentControlStateConsumer;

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
public final class SettingsParentControlFragmentViewModel_Factory implements Factory<SettingsParentControlFragmentViewModel> {
  // Typed as MainRouter, not SettingsRouter. get() passes its value as the first constructor
  // argument.
  public final Provider<MainRouter> settingsRouterProvider;

  public final Provider<SecuritySettingsRepository> settingsRepositoryProvider;

  public final Provider<BiometricHelper> biometricHelperProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<SettingsParentControlStateConsumer> stateConsumerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsParentControlPinCodeCheckConsumer> pinCodeCheckConsumerProvider;

  public SettingsParentControlFragmentViewModel_Factory(
      Provider<MainRouter> settingsRouterProvider,
      Provider<SecuritySettingsRepository> settingsRepositoryProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<SettingsParentControlStateConsumer> stateConsumerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingsParentControlPinCodeCheckConsumer> pinCodeCheckConsumerProvider) {
    // Only references are stored, with no validation. A null Provider surfaces as a
    // NullPointerException the first time get() runs.
    this.settingsRouterProvider = settingsRouterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.stateConsumerProvider = stateConsumerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.pinCodeCheckConsumerProvider = pinCodeCheckConsumerProvider;
  }

  @Override
  public SettingsParentControlFragmentViewModel get() {
    // Calls each Provider once per invocation and returns a new view model each time. Any sharing
    // of the consumers or repository between instances comes from the Providers' own bindings.
    return new SettingsParentControlFragmentViewModel(settingsRouterProvider.get(), settingsRepositoryProvider.get(), biometricHelperProvider.get(), resourceReaderProvider.get(), stateConsumerProvider.get(), accountManagerProvider.get(), pinCodeCheckConsumerProvider.get());
  }
}
