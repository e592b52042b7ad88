/*
 * Assembles SettingsPinCodeFragmentViewModel, the largest dependency set in these settings
 * factories, from ten stored Providers. They include two routers (SettingsRouter and MainRouter)
 * and two producers, one for parent-control state and one for PIN-code checks. The constructor
 * records the Providers without calling them. Each get() call pulls one value from every Provider
 * in the declared order and constructs a new view model.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.parent.ParentControlRepository;
import com.belroro.repositories.settings.security.SecuritySettingsRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.BiometricHelper;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer;
import com.belroro.utils.events.SettingsParentControlStateProducer;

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
public final class SettingsPinCodeFragmentViewModel_Factory implements Factory<SettingsPinCodeFragmentViewModel> {
  // Kept separate from mainRouterProvider. The two router types are passed to different
  // constructor positions, first and seventh.
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<SettingsParentControlStateProducer> stateProducerProvider;

  public final Provider<ParentControlRepository> parentControlRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsParentControlPinCodeCheckProducer> pinCodeCheckProducerProvider;

  public final Provider<BiometricHelper> biometricHelperProvider;

  public final Provider<SecuritySettingsRepository> settingsRepositoryProvider;

  public SettingsPinCodeFragmentViewModel_Factory(Provider<SettingsRouter> settingsRouterProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<SettingsParentControlStateProducer> stateProducerProvider,
      Provider<ParentControlRepository> parentControlRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<MainRouter> mainRouterProvider,
      Provider<SettingsParentControlPinCodeCheckProducer> pinCodeCheckProducerProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<SecuritySettingsRepository> settingsRepositoryProvider) {
    // No null checks are made. A null Provider is only detected when get() dereferences it, and
    // then as a NullPointerException.
    this.settingsRouterProvider = settingsRouterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.stateProducerProvider = stateProducerProvider;
    this.parentControlRepositoryProvider = parentControlRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.pinCodeCheckProducerProvider = pinCodeCheckProducerProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsPinCodeFragmentViewModel get() {
    // Argument positions follow the view model constructor: settings router, resource reader,
    // dialog resolver, state producer, parent-control repository, account manager, main router,
    // PIN-check producer, biometric helper, security-settings repository. All ten types differ, so
    // a reordering mistake would not compile. A new instance is returned per call.
    return new SettingsPinCodeFragmentViewModel(settingsRouterProvider.get(), resourceReaderProvider.get(), dialogResolverProvider.get(), stateProducerProvider.get(), parentControlRepositoryProvider.get(), accountManagerProvider.get(), mainRouterProvider.get(), pinCodeCheckProducerProvider.get(), biometricHelperProvider.get(), settingsRepositoryProvider.get());
  }
}
