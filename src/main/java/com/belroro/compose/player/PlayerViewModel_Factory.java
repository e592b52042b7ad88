/*
 * Builds PlayerViewModel instances for Dagger from twelve providers. They cover the context, the
 * player and playback helpers, the settings, content and experience repositories, the
 * picture-in-picture helper, the resource reader, the player router and three player-settings
 * event consumers. create only stores the providers. Each get() resolves all twelve afresh and
 * forwards them to newInstance, which calls the constructor with the same argument order. The
 * QualifierMetadata lists ApplicationContext as the only qualifier in play, and Context is the
 * only dependency type it fits.
 */
package com.belroro.compose.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  // Supplies the context bound under the ApplicationContext qualifier, which is the
  // application-wide context rather than an activity context.
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.belroro.utils.player.ExoPlayerHelper> exoPlayerHelperProvider;

  private final Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> playerSettingsRepositoryProvider;

  private final Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider;

  private final Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider;

  private final Provider<com.belroro.repositories.experience.ExperienceRepository> experienceRepositoryProvider;

  // PlayerActivity_MembersInjector also injects a PipModeHelper into PlayerActivity. Whether the
  // activity and this view model share one instance depends on the binding's scope.
  private final Provider<com.belroro.utils.player.PipModeHelper> pipModeHelperProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.router.PlayerRouter> playerRouterProvider;

  // Each of the three event-consumer providers is resolved separately, so the view model gets
  // whatever instance each binding's scope yields at that moment.
  private final Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsConsumer> playerSettingsEventsConsumerProvider;

  private final Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider;

  private final Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider;

  // All twelve parameters are passed positionally here, in create, in get and in newInstance. Any
  // reordering has to be applied to all four in step.
  private PlayerViewModel_Factory(Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.player.ExoPlayerHelper> exoPlayerHelperProvider, Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> playerSettingsRepositoryProvider, Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider, Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider, Provider<com.belroro.repositories.experience.ExperienceRepository> experienceRepositoryProvider, Provider<com.belroro.utils.player.PipModeHelper> pipModeHelperProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.router.PlayerRouter> playerRouterProvider, Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsConsumer> playerSettingsEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider) {
    this.contextProvider = contextProvider;
    this.exoPlayerHelperProvider = exoPlayerHelperProvider;
    this.playerSettingsRepositoryProvider = playerSettingsRepositoryProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.pipModeHelperProvider = pipModeHelperProvider;
    this.resReaderProvider = resReaderProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.playerSettingsEventsConsumerProvider = playerSettingsEventsConsumerProvider;
    this.playerSpeedEventsConsumerProvider = playerSpeedEventsConsumerProvider;
    this.playerSubtitlesEventsConsumerProvider = playerSubtitlesEventsConsumerProvider;
  }

  // Providers are resolved left to right, from context to the subtitles consumer. If any of them
  // throws, creation stops and the values already resolved are not used.
  @Override
  public PlayerViewModel get() {
    return newInstance(contextProvider.get(), exoPlayerHelperProvider.get(), playerSettingsRepositoryProvider.get(), playBackHelperProvider.get(), contentRepositoryProvider.get(), experienceRepositoryProvider.get(), pipModeHelperProvider.get(), resReaderProvider.get(), playerRouterProvider.get(), playerSettingsEventsConsumerProvider.get(), playerSpeedEventsConsumerProvider.get(), playerSubtitlesEventsConsumerProvider.get());
  }

  // Wraps the twelve providers in a new factory without resolving any of them, so a failing
  // dependency only shows up when get() is called.
  public static PlayerViewModel_Factory create(Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.player.ExoPlayerHelper> exoPlayerHelperProvider, Provider<com.belroro.repositories.settings.player.PlayerSettingsRepository> playerSettingsRepositoryProvider, Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider, Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider, Provider<com.belroro.repositories.experience.ExperienceRepository> experienceRepositoryProvider, Provider<com.belroro.utils.player.PipModeHelper> pipModeHelperProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.router.PlayerRouter> playerRouterProvider, Provider<com.belroro.compose.player.settings.events.PlayerSettingsEventsConsumer> playerSettingsEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer> playerSpeedEventsConsumerProvider, Provider<com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer> playerSubtitlesEventsConsumerProvider) {
    return new PlayerViewModel_Factory(contextProvider, exoPlayerHelperProvider, playerSettingsRepositoryProvider, playBackHelperProvider, contentRepositoryProvider, experienceRepositoryProvider, pipModeHelperProvider, resReaderProvider, playerRouterProvider, playerSettingsEventsConsumerProvider, playerSpeedEventsConsumerProvider, playerSubtitlesEventsConsumerProvider);
  }

  // Calls the constructor with dependencies that are already resolved and touches no provider, so
  // the caller chooses every instance passed in.
  public static PlayerViewModel newInstance(android.content.Context context, com.belroro.utils.player.ExoPlayerHelper exoPlayerHelper, com.belroro.repositories.settings.player.PlayerSettingsRepository playerSettingsRepository, com.belroro.utils.PlayBackHelper playBackHelper, com.belroro.repositories.content.ContentRepository contentRepository, com.belroro.repositories.experience.ExperienceRepository experienceRepository, com.belroro.utils.player.PipModeHelper pipModeHelper, com.belroro.utils.ResourceReader resReader, com.belroro.router.PlayerRouter playerRouter, com.belroro.compose.player.settings.events.PlayerSettingsEventsConsumer playerSettingsEventsConsumer, com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer playerSpeedEventsConsumer, com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer playerSubtitlesEventsConsumer) {
    return new PlayerViewModel(context, exoPlayerHelper, playerSettingsRepository, playBackHelper, contentRepository, experienceRepository, pipModeHelper, resReader, playerRouter, playerSettingsEventsConsumer, playerSpeedEventsConsumer, playerSubtitlesEventsConsumer);
  }
}
