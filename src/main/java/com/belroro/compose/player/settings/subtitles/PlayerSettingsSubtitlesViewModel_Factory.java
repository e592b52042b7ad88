/*
 * Builds PlayerSettingsSubtitlesViewModel from one listener passed to each get call plus three
 * values drawn from stored providers: the player settings repository, a resource reader and a
 * player router. create only stores the providers. get resolves them on demand, and newInstance
 * places the listener first, then the three resolved values.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerSettingsSubtitlesViewModel: the assisted values come with each get call, the others from the
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsSubtitlesViewModel_Factory {
  private final Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.router.PlayerRouter> routerProvider;

  /**
   * Private. The three providers are stored without being called, so nothing is resolved when the
   * factory is built.
   */
  private PlayerSettingsSubtitlesViewModel_Factory(Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.router.PlayerRouter> routerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resReaderProvider = resReaderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The listener is not stored in the factory, so each call may pass a different one. Every call
   * resolves all three providers once and returns a new view model.
   */
  public PlayerSettingsSubtitlesViewModel get(com.belroro.compose.player.OnChangePlayerSubtitlesListener onChangeListener) {
    return newInstance(onChangeListener, settingsRepositoryProvider.get(), resReaderProvider.get(), routerProvider.get());
  }

  public static PlayerSettingsSubtitlesViewModel_Factory create(Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.router.PlayerRouter> routerProvider) {
    return new PlayerSettingsSubtitlesViewModel_Factory(settingsRepositoryProvider, resReaderProvider, routerProvider);
  }

  public static PlayerSettingsSubtitlesViewModel newInstance(com.belroro.compose.player.OnChangePlayerSubtitlesListener onChangeListener, com.belroro.repositories.settings.player.PlayerSettingsRepository settingsRepository, com.belroro.utils.ResourceReader resReader, com.belroro.router.PlayerRouter router) {
    return new PlayerSettingsSubtitlesViewModel(onChangeListener, settingsRepository, resReader, router);
  }
}
