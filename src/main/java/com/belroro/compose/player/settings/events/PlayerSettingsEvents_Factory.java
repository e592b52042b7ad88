/*
 * Factory for PlayerSettingsEvents carrying Singleton scope metadata. get itself builds a new
 * object on every call, so any single shared instance relies on the caller caching it.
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
public final class PlayerSettingsEvents_Factory implements Factory<PlayerSettingsEvents> {
  public static final class InstanceHolder {
    private static final PlayerSettingsEvents_Factory INSTANCE = new PlayerSettingsEvents_Factory();
  }

  @Override
  public PlayerSettingsEvents get() {
    return new PlayerSettingsEvents();
  }
}
