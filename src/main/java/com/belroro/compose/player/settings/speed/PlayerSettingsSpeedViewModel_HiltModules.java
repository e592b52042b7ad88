package com.belroro.compose.player.settings.speed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for PlayerSettingsSpeedViewModel, installed in the activity-retained component,
 * which outlives configuration changes.
 */
@OriginatingElement(
    topLevelClass = PlayerSettingsSpeedViewModel.class
)
public final class PlayerSettingsSpeedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
