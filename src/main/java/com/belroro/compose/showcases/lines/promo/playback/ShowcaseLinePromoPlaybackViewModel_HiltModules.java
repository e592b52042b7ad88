package com.belroro.compose.showcases.lines.promo.playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ShowcaseLinePromoPlaybackViewModel.class
)
public final class ShowcaseLinePromoPlaybackViewModel_HiltModules {
  /**
   * Installed in the singleton component, so it lives as long as the application.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed per activity-retained component, which outlives configuration changes such as
   * rotation.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
