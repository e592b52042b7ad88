package com.belroro.compose.auth.united;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to UnitedAuthViewModel as their source type.
 */
@OriginatingElement(
    topLevelClass = UnitedAuthViewModel.class
)
public final class UnitedAuthViewModel_HiltModules {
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
