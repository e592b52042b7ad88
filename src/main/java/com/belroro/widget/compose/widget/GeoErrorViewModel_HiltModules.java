package com.belroro.widget.compose.widget;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Both nested modules declare nothing and sit in SingletonComponent; OriginatingElement ties them
 * to the listed class.
 */
@OriginatingElement(
    topLevelClass = GeoErrorViewModel.class
)
public final class GeoErrorViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
