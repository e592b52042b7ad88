package com.belroro.compose.player.settings.subtitles;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for PlayerSettingsSubtitlesViewModel, installed in the activity-retained component,
 * which outlives configuration changes.
 */
@OriginatingElement(
    topLevelClass = PlayerSettingsSubtitlesViewModel.class
)
public final class PlayerSettingsSubtitlesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
