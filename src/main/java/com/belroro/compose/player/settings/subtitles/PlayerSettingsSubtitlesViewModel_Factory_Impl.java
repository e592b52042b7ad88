/*
 * Adapts PlayerSettingsSubtitlesViewModel_Factory to the assisted Factory interface. The instance
 * create passes the listener to the delegate's get. The static create methods wrap one adapter in
 * an InstanceFactory provider.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

/**
 * The PlayerSettingsSubtitlesViewModel.Factory implementation that Dagger binds; every create call builds a new PlayerSettingsSubtitlesViewModel.
 */
@DaggerGenerated
public final class PlayerSettingsSubtitlesViewModel_Factory_Impl implements PlayerSettingsSubtitlesViewModel.Factory {
  private final PlayerSettingsSubtitlesViewModel_Factory delegateFactory;

  PlayerSettingsSubtitlesViewModel_Factory_Impl(PlayerSettingsSubtitlesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerSettingsSubtitlesViewModel create(com.belroro.compose.player.OnChangePlayerSubtitlesListener onChangeListener) {
    // The listener is the only assisted argument; the delegate supplies the rest of the
    // constructor's arguments.
    return delegateFactory.get(onChangeListener);
  }

  public static javax.inject.Provider<PlayerSettingsSubtitlesViewModel.Factory> create(PlayerSettingsSubtitlesViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so all callers share one adapter
    // while each create still builds a new view model.
    return InstanceFactory.create(new PlayerSettingsSubtitlesViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same adapter as above, typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PlayerSettingsSubtitlesViewModel.Factory> createFactoryProvider(PlayerSettingsSubtitlesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerSettingsSubtitlesViewModel_Factory_Impl(delegateFactory));
  }
}
