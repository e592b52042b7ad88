package com.belroro.compose.catalogue.broadcast;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to CatalogueBroadcastViewModel as their originating source type.
 */
@OriginatingElement(
    topLevelClass = CatalogueBroadcastViewModel.class
)
public final class CatalogueBroadcastViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so bindings exist per view model.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
