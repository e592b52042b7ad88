package com.belroro.compose.catalogue;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to CatalogueViewModel as their source type.
 */
@OriginatingElement(
    topLevelClass = CatalogueViewModel.class
)
public final class CatalogueViewModel_HiltModules {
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
