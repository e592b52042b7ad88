package com.belroro.widget.compose.widget;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Both nested modules are empty SingletonComponent modules; OriginatingElement links them to the
 * listed class.
 */
@OriginatingElement(
    topLevelClass = InternetProblemViewModel.class
)
public final class InternetProblemViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
