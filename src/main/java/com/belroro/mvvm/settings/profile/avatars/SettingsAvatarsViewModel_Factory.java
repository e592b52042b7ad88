/*
 * Creates SettingsAvatarsViewModel instances from an account manager, a router and an avatar
 * change listener. Each dependency is looked up through its provider only when get() is invoked.
 */
package com.belroro.mvvm.settings.profile.avatars;

import com.belroro.managers.auth.AccountManager;
import com.belroro.mvvm.settings.profile.OnAvatarChangeListener;
import com.belroro.router.SettingsRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsAvatarsViewModel_Factory implements Factory {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SettingsRouter> routerProvider;

  /**
   * Holds the OnAvatarChangeListener provider, a type that comes from the parent profile package
   * rather than this avatars package.
   */
  public final Provider<OnAvatarChangeListener> avatarChangeListenerProvider;

  public SettingsAvatarsViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRouter> routerProvider, Provider<OnAvatarChangeListener> avatarChangeListenerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.routerProvider = routerProvider;
    this.avatarChangeListenerProvider = avatarChangeListenerProvider;
  }

  /**
   * Gets the account manager, router and listener in that order and passes them positionally. Each
   * call yields a new view model.
   */
  @Override
  public final Object get() {
    return new SettingsAvatarsViewModel(accountManagerProvider.get(), routerProvider.get(),
        avatarChangeListenerProvider.get());
  }
}
