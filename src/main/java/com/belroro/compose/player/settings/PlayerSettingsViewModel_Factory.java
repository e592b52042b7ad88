/*
 * Builds PlayerSettingsViewModel instances from two listener arguments supplied on each call plus
 * seven dependencies drawn from stored providers. create stores the seven providers once. Every
 * later get call pulls one value from each provider and hands all nine values to newInstance,
 * which calls the view model constructor in a fixed argument order. Unlike the no-argument
 * factories beside it, get here takes arguments, and the class implements no Factory interface.
 */
package com.belroro.compose.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerSettingsViewModel: the assisted values come with each get call, the others from the
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsViewModel_Factory {
  /**
   * Each provider field is read only inside get, so a provider is asked for a value once per view
   * model built, not once when the factory is made.
   */
  private final Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.utils.player.ExoPlayerHelper> playerHelperProvider;

  private final Provider<com.belroro.router.PlayerRouter> playerRouterProvider;

  /**
   * The events producer and the speed and subtitles consumers are passed unchanged to the view
   * model as its last three constructor arguments.
   */
  private final Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer> settingsEventsProducerProvider;

  private final Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider;

  private final Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider;

  /**
   * Private, so instances come only from create. The seven providers are stored as given, with no
   * checks.
   */
  private PlayerSettingsViewModel_Factory(Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.player.ExoPlayerHelper> playerHelperProvider, Provider<com.belroro.router.PlayerRouter> playerRouterProvider, Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer> settingsEventsProducerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resReaderProvider = resReaderProvider;
    this.playerHelperProvider = playerHelperProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.settingsEventsProducerProvider = settingsEventsProducerProvider;
    this.playerSpeedEventsConsumerProvider = playerSpeedEventsConsumerProvider;
    this.playerSubtitlesEventsConsumerProvider = playerSubtitlesEventsConsumerProvider;
  }

  /**
   * Builds one view model per call. The two listeners go first, then the result of one get call on
   * each provider in field order, from the settings repository through the subtitles events
   * consumer. If any provider throws, no view model is created.
   */
  public PlayerSettingsViewModel get(com.belroro.compose.player.OnChangePlayerSettingsListener playerViewModel, com.belroro.compose.player.OnChangePlayerTranslateListener translateListener) {
    return newInstance(playerViewModel, translateListener, settingsRepositoryProvider.get(), resReaderProvider.get(), playerHelperProvider.get(), playerRouterProvider.get(), settingsEventsProducerProvider.get(), playerSpeedEventsConsumerProvider.get(), playerSubtitlesEventsConsumerProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers without calling any of them, so no
   * dependency is resolved until get runs.
   */
  public static PlayerSettingsViewModel_Factory create(Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> settingsRepositoryProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.player.ExoPlayerHelper> playerHelperProvider, Provider<com.belroro.router.PlayerRouter> playerRouterProvider, Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer> settingsEventsProducerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider) {
    return new PlayerSettingsViewModel_Factory(settingsRepositoryProvider, resReaderProvider, playerHelperProvider, playerRouterProvider, settingsEventsProducerProvider, playerSpeedEventsConsumerProvider, playerSubtitlesEventsConsumerProvider);
  }

  /**
   * Constructs the view model directly from ready values, with no providers involved. get
   * delegates here, and other code can call it with values it already holds.
   */
  public static PlayerSettingsViewModel newInstance(com.belroro.compose.player.OnChangePlayerSettingsListener playerViewModel, com.belroro.compose.player.OnChangePlayerTranslateListener translateListener, com.belroro.repositories.settings.player.PlayerSettingsRepository settingsRepository, com.belroro.utils.ResourceReader resReader, com.belroro.utils.player.ExoPlayerHelper playerHelper, com.belroro.router.PlayerRouter playerRouter, com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer settingsEventsProducer, com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer playerSpeedEventsConsumer, com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer playerSubtitlesEventsConsumer) {
    return new PlayerSettingsViewModel(playerViewModel, translateListener, settingsRepository, resReader, playerHelper, playerRouter, settingsEventsProducer, playerSpeedEventsConsumer, playerSubtitlesEventsConsumer);
  }
}
