package com.belroro.compose.watching.history;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Ties both nested modules to WatchingHistoryViewModel as their originating class.
 */
@OriginatingElement(
    topLevelClass = WatchingHistoryViewModel.class
)
public final class WatchingHistoryViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent; declares no members of its own.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public abstract static class BindsModule {
  }

  /**
   * Installed in SingletonComponent and, like BindsModule, is empty.
   */
  @Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }
}
