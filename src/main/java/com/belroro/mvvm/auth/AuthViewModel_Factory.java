/*
 * Builds AuthViewModel instances for Dagger from three providers stored at construction: the auth
 * router, the device repository and the current-activity helper. No provider is queried until get,
 * which reads one value from each and passes them in constructor order.
 */
package com.belroro.mvvm.auth;

import com.belroro.repositories.device.DeviceRepository;
import com.belroro.router.AuthRouter;
import com.belroro.utils.CurrentActivityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory {
  public final Provider<AuthRouter> routerProvider;

  public final Provider<DeviceRepository> repositoryProvider;

  public final Provider<CurrentActivityHelper> helperProvider;

  public AuthViewModel_Factory(Provider<AuthRouter> routerProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<CurrentActivityHelper> helperProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    // Every call creates a new view model. Whether the three arguments are shared instances
    // depends on how each provider is scoped.
    return new AuthViewModel(routerProvider.get(), repositoryProvider.get(), helperProvider.get());
  }
}
