/*
 * Builds SignUpViewModel instances for Dagger from eight providers. They cover three routers, a
 * resource reader, account handling, dialogs, a billing helper and a Moshi JSON instance. The
 * constructor only stores the providers, so no dependency is requested until get is called.
 */
package com.belroro.mvvm.auth.signup;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.router.AuthRouter;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.BillingClientHelper;
import com.belroro.utils.ResourceReader;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory {
  public final Provider<AuthRouter> authRouterProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Typed as com.belroro.managers.auth.AccountManager, not the com.belroro.managers.AccountManager
   * used by SignInViewModel_Factory. Changing this import changes which binding Dagger must supply
   * here.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<BillingClientHelper> billingClientHelperProvider;

  public final Provider<Moshi> moshiProvider;

  public SignUpViewModel_Factory(Provider<AuthRouter> authRouterProvider,
      Provider<MainRouter> mainRouterProvider, Provider<SettingsRouter> settingsRouterProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<BillingClientHelper> billingClientHelperProvider, Provider<Moshi> moshiProvider) {
    this.authRouterProvider = authRouterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.billingClientHelperProvider = billingClientHelperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    // The eight provider calls are evaluated left to right, and each call builds a new view model.
    // The argument order must stay aligned with the SignUpViewModel constructor, because the three
    // router providers are the only thing keeping each router in its own parameter.
    return new SignUpViewModel(authRouterProvider.get(), mainRouterProvider.get(), settingsRouterProvider.get(), resourceReaderProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), billingClientHelperProvider.get(), moshiProvider.get());
  }
}
