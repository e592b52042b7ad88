package com.belroro.compose.player.settings.subtitles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerSettingsSubtitlesViewModel; the empty scope metadata means it is
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsSubtitlesViewModel_Factory implements Factory<PlayerSettingsSubtitlesViewModel> {
  @Override
  public PlayerSettingsSubtitlesViewModel get() {
    throw null;
  }
}
