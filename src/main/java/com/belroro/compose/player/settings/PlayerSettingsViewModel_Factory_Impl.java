/*
 * Implements PlayerSettingsViewModel.Factory by handing both listener arguments to
 * PlayerSettingsViewModel_Factory.get, which builds the view model. The two static create methods
 * each wrap a new instance in an InstanceFactory. The provider they return gives that same factory
 * instance on every get.
 */
package com.belroro.compose.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

/**
 * The PlayerSettingsViewModel.Factory implementation that Dagger binds; every create call builds a new PlayerSettingsViewModel.
 */
@DaggerGenerated
public final class PlayerSettingsViewModel_Factory_Impl implements PlayerSettingsViewModel.Factory {
  private final PlayerSettingsViewModel_Factory delegateFactory;

  PlayerSettingsViewModel_Factory_Impl(PlayerSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerSettingsViewModel create(com.belroro.compose.player.OnChangePlayerSettingsListener playerViewModel, com.belroro.compose.player.OnChangePlayerTranslateListener translateListener) {
    // The order is kept: the settings listener goes first and the translate listener second.
    return delegateFactory.get(playerViewModel, translateListener);
  }

  public static javax.inject.Provider<PlayerSettingsViewModel.Factory> create(PlayerSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PlayerSettingsViewModel.Factory> createFactoryProvider(PlayerSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
