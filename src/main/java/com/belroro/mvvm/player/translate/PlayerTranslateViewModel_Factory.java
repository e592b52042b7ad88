/*
 * Builds PlayerTranslateViewModel instances for Dagger from five providers: a settings repository,
 * an ExoPlayer helper, a resource reader, a player router and a listener for translation changes.
 * The providers are stored unresolved and only queried inside get.
 */
package com.belroro.mvvm.player.translate;

import com.belroro.mvvm.player.OnChangePlayerTranslateListener;
import com.belroro.player.ExoPlayerHelper;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.router.PlayerRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerTranslateViewModel_Factory implements Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<ExoPlayerHelper> exoPlayerHelperProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<PlayerRouter> playerRouterProvider;

  public final Provider<OnChangePlayerTranslateListener> playerTranslateListenerProvider;

  public PlayerTranslateViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ExoPlayerHelper> exoPlayerHelperProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<PlayerRouter> playerRouterProvider,
      Provider<OnChangePlayerTranslateListener> playerTranslateListenerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.exoPlayerHelperProvider = exoPlayerHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.playerTranslateListenerProvider = playerTranslateListenerProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all five providers left to right and creates a new view model. If the
    // listener provider is scoped, every view model created here receives the same listener
    // instance.
    return new PlayerTranslateViewModel(settingsRepositoryProvider.get(), exoPlayerHelperProvider.get(), resourceReaderProvider.get(), playerRouterProvider.get(), playerTranslateListenerProvider.get());
  }
}
