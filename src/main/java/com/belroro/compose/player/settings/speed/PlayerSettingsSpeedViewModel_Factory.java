package com.belroro.compose.player.settings.speed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerSettingsSpeedViewModel; the empty scope metadata means it is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsSpeedViewModel_Factory implements Factory<PlayerSettingsSpeedViewModel> {
  @Override
  public PlayerSettingsSpeedViewModel get() {
    throw null;
  }
}
