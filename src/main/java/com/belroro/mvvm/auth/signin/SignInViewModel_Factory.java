/*
 * Builds SignInViewModel instances for Dagger from six providers: two routers, a resource reader,
 * an account manager, a dialog resolver and a GMS helper. The constructor only stores the
 * providers. get resolves each one and passes the values in the order of the view model's
 * constructor parameters.
 */
package com.belroro.mvvm.auth.signin;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.AccountManager;
import com.belroro.router.AuthRouter;
import com.belroro.router.MainRouter;
import com.belroro.utils.GmsHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory {
  public final Provider<AuthRouter> authRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  /**
   * This is com.belroro.managers.AccountManager, the type AccountManager_Factory serves.
   * SignUpViewModel_Factory depends on a different AccountManager from the auth subpackage.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<GmsHelper> gmsHelperProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public SignInViewModel_Factory(Provider<AuthRouter> authRouterProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider, Provider<GmsHelper> gmsHelperProvider,
      Provider<MainRouter> mainRouterProvider) {
    this.authRouterProvider = authRouterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.gmsHelperProvider = gmsHelperProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these calls left to right, so the providers are queried in field order, and
    // each call yields a new view model. If a provider throws, creation stops before the
    // constructor runs.
    return new SignInViewModel(authRouterProvider.get(), resourceReaderProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), gmsHelperProvider.get(), mainRouterProvider.get());
  }
}
