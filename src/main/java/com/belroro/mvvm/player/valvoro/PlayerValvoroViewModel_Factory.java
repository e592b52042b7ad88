package com.belroro.mvvm.player.valvoro;

import com.belroro.router.MainRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerValvoroViewModel. Each get() call builds a new view model, taking the
 * router from routerProvider at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerValvoroViewModel_Factory implements Factory {
  public final Provider<MainRouter> routerProvider;

  public PlayerValvoroViewModel_Factory(Provider<MainRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    return new PlayerValvoroViewModel(routerProvider.get());
  }
}
