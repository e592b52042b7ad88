/*
 * Factory for PlayerSpeedEvents marked with Singleton scope metadata. Its get creates a fresh
 * object each time, so sharing one instance is left to whoever caches the result.
 */
package com.belroro.compose.player.settings.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSpeedEvents_Factory implements Factory<PlayerSpeedEvents> {
  public static final class InstanceHolder {
    private static final PlayerSpeedEvents_Factory INSTANCE = new PlayerSpeedEvents_Factory();
  }

  @Override
  public PlayerSpeedEvents get() {
    return new PlayerSpeedEvents();
  }
}
