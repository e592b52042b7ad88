package com.belroro.compose.auth.restore;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to RestorePasswordViewModel as their source type.
 */
@OriginatingElement(
    topLevelClass = RestorePasswordViewModel.class
)
public final class RestorePasswordViewModel_HiltModules {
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
