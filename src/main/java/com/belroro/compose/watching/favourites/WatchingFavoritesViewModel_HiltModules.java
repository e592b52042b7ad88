package com.belroro.compose.watching.favourites;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Ties both nested modules to WatchingFavoritesViewModel as their originating class.
 */
@OriginatingElement(
    topLevelClass = WatchingFavoritesViewModel.class
)
public final class WatchingFavoritesViewModel_HiltModules {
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
