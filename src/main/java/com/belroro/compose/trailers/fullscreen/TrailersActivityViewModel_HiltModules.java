package com.belroro.compose.trailers.fullscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules tied to TrailersActivityViewModel.
 */
@OriginatingElement(
    topLevelClass = TrailersActivityViewModel.class
)
public final class TrailersActivityViewModel_HiltModules {
  private TrailersActivityViewModel_HiltModules() {
  }

  /**
   * Lives in the activity-retained component, so it outlasts configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Lives in the singleton component, so it is application-wide.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
