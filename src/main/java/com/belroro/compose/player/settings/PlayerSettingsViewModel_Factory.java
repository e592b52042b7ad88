package com.belroro.compose.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerSettingsViewModel; the empty scope metadata means it is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsViewModel_Factory implements Factory<PlayerSettingsViewModel> {
  @Override
  public PlayerSettingsViewModel get() {
    throw null;
  }
}
