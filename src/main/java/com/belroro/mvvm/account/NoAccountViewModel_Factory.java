/*
 * Builds NoAccountViewModel instances through Dagger's Factory interface from two providers, an
 * AuthRouter and a CommonRepository, supplied once at construction and queried on each get() call.
 */
package com.belroro.mvvm.account;

import com.belroro.repositories.common.CommonRepository;
import com.belroro.router.AuthRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoAccountViewModel_Factory implements Factory {
  public final Provider<AuthRouter> routerProvider;

  public final Provider<CommonRepository> repositoryProvider;

  public NoAccountViewModel_Factory(Provider<AuthRouter> routerProvider,
      Provider<CommonRepository> repositoryProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers are queried on every call, router first and then repository, so each call
   * yields a new view model holding whatever those providers return.
   */
  @Override
  public final Object get() {
    return new NoAccountViewModel(routerProvider.get(), repositoryProvider.get());
  }
}
