/*
 * Supplies PlayerSettingsSpeedViewModel through dagger's no-argument Factory interface, drawing
 * all three constructor arguments from stored providers: a resource reader, a player router and a
 * speed events producer. create stores the providers, and each get resolves them in that order and
 * passes the results to newInstance.
 */
package com.belroro.compose.player.settings.speed;

import com.belroro.compose.player.settings.events.PlayerSpeedEventsProducer;
import com.belroro.router.PlayerRouter;
import com.belroro.utils.ResourceReader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsSpeedViewModel_Factory implements Factory<PlayerSettingsSpeedViewModel> {
  private final Provider<ResourceReader> resReaderProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  private final Provider<PlayerSpeedEventsProducer> speedEventsProducerProvider;

  // Reached only through create. The providers are kept as given and not called here.
  private PlayerSettingsSpeedViewModel_Factory(Provider<ResourceReader> resReaderProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<PlayerSpeedEventsProducer> speedEventsProducerProvider) {
    this.resReaderProvider = resReaderProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.speedEventsProducerProvider = speedEventsProducerProvider;
  }

  @Override
  public PlayerSettingsSpeedViewModel get() {
    // Every call yields a separate view model and calls each provider once. An exception from a
    // provider stops construction.
    return newInstance(resReaderProvider.get(), playerRouterProvider.get(), speedEventsProducerProvider.get());
  }

  public static PlayerSettingsSpeedViewModel_Factory create(Provider<ResourceReader> resReaderProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<PlayerSpeedEventsProducer> speedEventsProducerProvider) {
    return new PlayerSettingsSpeedViewModel_Factory(resReaderProvider, playerRouterProvider, speedEventsProducerProvider);
  }

  // Direct constructor call with already resolved values, usable without any providers.
  public static PlayerSettingsSpeedViewModel newInstance(ResourceReader resReader,
      PlayerRouter playerRouter, PlayerSpeedEventsProducer speedEventsProducer) {
    return new PlayerSettingsSpeedViewModel(resReader, playerRouter, speedEventsProducer);
  }
}
